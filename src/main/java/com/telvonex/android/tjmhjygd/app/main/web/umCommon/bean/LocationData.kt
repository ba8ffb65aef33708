/*
 * Pairs a success flag, which defaults to true rather than null, with a location that defaults to
 * null.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class LocationData(
    var isSuccess: Boolean? = true,
    var location: H5Location? = null,
)
