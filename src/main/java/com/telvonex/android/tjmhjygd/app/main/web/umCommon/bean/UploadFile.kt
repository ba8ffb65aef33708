/*
 * Pairs a file path with a name; both may be null.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class UploadFile(
    var filePath: String? = null,
    var name: String? = null,
)
