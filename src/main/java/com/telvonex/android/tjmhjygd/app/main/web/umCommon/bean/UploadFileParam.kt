/*
 * Groups nullable upload fields: url, a file list, one path and name, headers, form data, timeout
 * and uuid.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

import java.util.HashMap

data class UploadFileParam(
    var url: String? = null,
    var files: MutableList<UploadFile>? = null,
    var filePath: String? = null,
    var name: String? = null,
    var header: HashMap<String, String>? = null,
    var formData: HashMap<String, String>? = null,
    var timeout: Long? = null,
    var uuid: String? = null
)
