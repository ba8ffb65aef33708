/*
 * Defines the callbacks a presenter invokes on the enterprise list screen. One delivers the user's
 * enterprises, and the other two signal that entering an enterprise or refreshing has finished.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.view;

import com.telvonex.android.tjmhjygd.app.main.base.BaseUserView;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseList;

public interface IEnterpriseBeingView extends BaseUserView {
    /**
     * @param enterprise 获取所在企业列表
     */
    void onEnterpriseResult(EnterpriseList enterprise);

    /**
     * 进入成功
     */
    void intoSuccess();

    /**
     * 刷新成功
     */
    void refreshSuccess();
}
