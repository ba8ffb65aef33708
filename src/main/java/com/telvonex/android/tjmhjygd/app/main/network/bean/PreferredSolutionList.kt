package com.telvonex.android.tjmhjygd.app.main.network.bean

/**
 * 首选方案列表
 */
data class PreferredSolutionList(
    var list: List<PreferredSolution>? = null
)
