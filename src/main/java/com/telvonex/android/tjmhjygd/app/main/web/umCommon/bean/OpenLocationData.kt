/*
 * Mutable holder for a location to open; both coordinates and the name default to null.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class OpenLocationData(
    /**
     * 经度，范围为-180~180，负数表示西经
     */
    var longitude: Double? = null,
    /**
     * 纬度，范围为-90~90，负数表示南纬
     */
    var latitude: Double? = null,
    /**
     * 位置名
     */
    var name: String? = null
)
