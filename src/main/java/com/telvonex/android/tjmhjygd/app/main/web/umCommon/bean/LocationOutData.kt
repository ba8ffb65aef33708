/*
 * Wraps one nullable LocationData, adding a single level of nesting.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class LocationOutData(
    var data: LocationData? = null
)
