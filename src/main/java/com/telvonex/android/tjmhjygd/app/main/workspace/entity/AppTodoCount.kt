package com.telvonex.android.tjmhjygd.app.main.workspace.entity

/**
 * App待办数量
 */
data class AppTodoCount(
    var appIconUrl: String? = null,// 应用图标地址
    var appName: String? = null,// 应用名称
    var appUuid: String? = null,// 应用UUID
    var count: Int? = null,// 待办数量
)
