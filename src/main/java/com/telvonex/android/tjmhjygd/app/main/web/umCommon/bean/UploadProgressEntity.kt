package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

/**
 * <b>说明:</b><br>
 * 上传文件进度
 */
data class UploadProgressEntity(
    var status: String? = null,
    var progress: String? = null,
    var totalBytesSent: String? = null,
    var totalBytesExpectedToSend: String? = null,
    var uuid: String? = null
)
