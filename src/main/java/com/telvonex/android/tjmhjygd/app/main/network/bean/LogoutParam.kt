package com.telvonex.android.tjmhjygd.app.main.network.bean

/**
 * 退出登录参数
 */
data class LogoutParam(
    var deviceImei: String? = null,
    var registrationId: String? = null,
    var appCode: String? = null,
    var systemCode: String? = null
)
