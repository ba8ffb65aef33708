package com.telvonex.android.tjmhjygd.pluginsManage

/**
 * 插件式APP
 */
sealed class PluginAPP protected constructor(
    pluginName: String, appCode: String, appName: String
) : APP(appCode, appName)
