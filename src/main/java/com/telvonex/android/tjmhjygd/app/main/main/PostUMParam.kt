package com.telvonex.android.tjmhjygd.app.main.main

/**
 * 友盟集成参数
 */
data class PostUMParam(
    var deviceToken: String = "",
    var systemName: String = "",
    var systemVersion: String = "",
    var deviceImei: String = "",
    var deviceName: String = "",
    var screen: String = "",
    var userId: String = "",
    var systemCode: Int = 1042011,
    var appCode: String = "yky"
)
