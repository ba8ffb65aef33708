/*
 * Location with longitude and latitude as strings, plus type defaulting to zero.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class H5Location(
    var lng: String? = null,
    var lat: String? = null,
    var type: Int = 0
)
