package com.telvonex.android.tjmhjygd.app.main.network.bean

/**
 * token信息存储
 */
data class PluginToken(
    var token: String? = null
)
