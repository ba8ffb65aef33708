package com.telvonex.android.tjmhjygd.app.main.network.bean

/**
 * 推送通知的附加字段
 */
data class NotificationExtrasEntity(
    // 点击通知后打开的路由
    var routeUrl: String? = null
)
