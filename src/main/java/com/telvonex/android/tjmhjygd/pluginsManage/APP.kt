package com.telvonex.android.tjmhjygd.pluginsManage

/**
 * APP基类
 */
sealed class APP protected constructor(
    appCode: String,
    appName: String
)
