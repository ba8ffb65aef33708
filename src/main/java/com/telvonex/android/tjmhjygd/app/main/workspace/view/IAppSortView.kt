package com.telvonex.android.tjmhjygd.app.main.workspace.view

import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib
import com.prirevio.framework.base.BaseView

/**
 * 排列App接口
 */
interface IAppSortView : BaseView {

    /**
     * 当前的APP列表结果
     * @param result [List]<[AppLib]>
     */
    fun onCurrentGroupAppResult(result: List<AppLib>?)

    /**
     * 跟新App成功
     */
    fun doAppSortSuccess()

}
