package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

/**
 * <b>说明:</b><br>
 * 调用分享到平台参数
 */
data class SharePlatformEntity(
    var type: String? = null,
    var coverUrl: String? = null,
    var link: String? = null,
    var title: String? = null,
    var description: String? = null,
    var webpageUrl: String? = null,
    var userName: String? = null,
    var path: String? = null,
    var miniprogramType: String? = null,
    var withShareTicket: Boolean? = null,
    var appid: String? = null
)
