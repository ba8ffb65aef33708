package com.telvonex.android.tjmhjygd.app.main.main.workspace

import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLink
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppTodoCount
import com.prirevio.framework.base.BaseView

/**
 * Callbacks delivered by WorkSpacePresenter. Results may be null, so each implementation decides
 * how to treat a missing list or link.
 */
interface IWorkSpaceView : BaseView {

    fun onUsedApp(result: List<AppLib>?)

    fun onOtherApp(result: List<AppLib>?)

    fun getAppTodoCountSuccess(result: List<AppTodoCount>?)

    fun onAppLinkResult(result: AppLink?)

    fun onGetUserInfoSuccess()

    fun onFailed()
}
