package com.telvonex.android.tjmhjygd.app.main.network.bean

/**
 * 首页待办统计参数
 */
data class HomeTodoCountParam(
    var userId: String? = null
)
