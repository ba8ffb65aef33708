package com.telvonex.android.tjmhjygd.app.main.network.bean

/**
 * 分组排序参数：分组 code，按新顺序排列
 */
data class GroupSortParam(
    var dataList: List<String>? = null
)
