package com.telvonex.android.tjmhjygd.pluginsManage

/**
 * 影子插件化APP
 */
sealed class ShadowPluginApp protected constructor(
    open val pluginName: String,
    open val partKey: String,
    open val startActivity: String,
    open val appCode: String,
    open val appName: String
) :
    PluginAPP(pluginName, appCode, appName)
