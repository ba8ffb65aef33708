package com.telvonex.android.tjmhjygd.app.main.network.bean

/**
 * 版本更新检查参数；callers set one of the two version fields.
 */
data class CheckUpdateParam(
    var versionNumber: String? = null,
    var versionCode: String? = null
)
