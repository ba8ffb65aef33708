/*
 * Callback contract through which a BaseView receives industry choices: the first-level list and
 * the second-level list each arrive through their own method.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.presenter

import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.IndustryLevel1
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.IndustryLevel2
import com.prirevio.framework.base.BaseView

interface SelectIndustryView : BaseView {
    /**
     * 返回一级行业
     */
    fun onLevel1Result(result: List<IndustryLevel1>)

    /**
     * 返回二级行业
     */
    fun onLevel2Result(result: List<IndustryLevel2>)

}
