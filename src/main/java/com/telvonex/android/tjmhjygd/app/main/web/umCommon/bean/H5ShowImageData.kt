/*
 * Holds a nullable list of URL strings and a separate nullable index, with nothing here tying the
 * two together.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class H5ShowImageData(
    var urls: List<String>? = null,
    var index: Int? = null,
)
