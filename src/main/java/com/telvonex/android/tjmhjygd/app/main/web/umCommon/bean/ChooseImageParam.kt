/*
 * Options for choosing images: sources, count, original flag, maximum duration, all nullable.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class ChooseImageParam(
    var sourceType: List<String>? = null,
    var count: Int? = null,
    var original: Boolean? = null,
    var maxDuration: Int? = null
)
