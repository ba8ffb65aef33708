package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

/**
 * <b>说明:</b><br>
 * @ClassName: UploadFileEntity
 */
data class UploadFileEntity(
    var response: String? = null
)
