/*
 * Pairs a file URL with a file name, both nullable and null by default.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class H5SaveFile(
    var fileUrl: String? = null,
    var fileName: String? = null
)
