/*
 * Result of choosing images: temporary paths plus optional per-file details.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class ChooseImageEntity(
    var tempFilePaths: List<String>? = null,
    var tempFiles: List<ChooseImageFile>? = null
)
