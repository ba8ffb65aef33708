package com.telvonex.android.tjmhjygd.app.main.network.bean

/**
 * 首选方案
 */
data class PreferredSolution(
    var planUuid: String? = null,
    var planName: String? = null,
    var appList: List<App>? = null
)
