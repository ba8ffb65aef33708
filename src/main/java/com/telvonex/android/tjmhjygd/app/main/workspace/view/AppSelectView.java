/*
 * Callbacks for the app-picking screen: it receives apps from other groups, and learns which row's
 * add succeeded.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace.view;

import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib;
import com.prirevio.framework.base.BaseView;

import java.util.List;

public interface AppSelectView extends BaseView {
    void onOtherGroupAppResult(List<AppLib> result);
    void onGroupAddAppSuccess(int position);
}
