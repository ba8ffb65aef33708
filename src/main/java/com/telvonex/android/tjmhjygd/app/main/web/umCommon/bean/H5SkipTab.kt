/*
 * Holds a position as a nullable string rather than a number.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class H5SkipTab (
    var position: String? = null
)
