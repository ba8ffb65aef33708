/*
 * Callbacks for group management: it receives the current group's apps, and is told when a delete
 * or an app removal succeeds.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace.view;

import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib;
import com.prirevio.framework.base.BaseView;

import java.util.List;

public interface GroupManagerView extends BaseView {
    void onCurrentGroupAppResult(List<AppLib> result);
    void onDeleteSuccess();
    void onRemoveAppFromGroupSuccess();
}
