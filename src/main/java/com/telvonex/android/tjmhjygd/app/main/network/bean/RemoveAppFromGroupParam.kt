package com.telvonex.android.tjmhjygd.app.main.network.bean

/**
 * 应用移出分组参数
 */
data class RemoveAppFromGroupParam(
    // 分组 code
    var appTypeCode: String? = null,
    var appUuid: String? = null
)
