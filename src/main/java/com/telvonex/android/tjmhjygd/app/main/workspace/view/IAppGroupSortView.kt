package com.telvonex.android.tjmhjygd.app.main.workspace.view

import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib
import com.prirevio.framework.base.BaseView

/**
 * 排列应用组
 */
interface IAppGroupSortView : BaseView {

    /**
     * 获取App列表成功
     * @param t [List]<[AppLib]>
     */
    fun getAppListSuccess(t: List<AppLib>?)

    /**
     * 排列组成功
     */
    fun doGroupSortSuccess()

}
