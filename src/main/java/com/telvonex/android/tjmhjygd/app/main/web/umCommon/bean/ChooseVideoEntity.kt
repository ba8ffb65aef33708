/*
 * Result of choosing a video, reusing ChooseImageFile for its details.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class ChooseVideoEntity(
    var tempFilePath: String? = null,
    var tempFile: ChooseImageFile? = null
)
