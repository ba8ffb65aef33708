package com.telvonex.android.tjmhjygd.app.main.network.bean

/**
 * 首页通知公告
 */
data class HomeNotice(
    var noticeUuid: String = "",
    var noticeTitle: String = "",
    var publishTime: String? = null,
    // 1 置顶
    var topFlag: Int? = null
)
