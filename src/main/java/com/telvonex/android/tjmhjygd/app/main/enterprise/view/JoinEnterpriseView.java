/*
 * Defines the callbacks for joining an enterprise. One delivers the enterprise resolved from a
 * scan, and the other confirms the join.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.view;

import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseInto;
import com.prirevio.framework.base.BaseView;

public interface JoinEnterpriseView extends BaseView {
    void onScanEnterpriseInto(EnterpriseInto result);

    void onJoinSuccess();
}
