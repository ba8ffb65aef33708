/*
 * Wraps a single nullable String value, null by default.
 */
package com.telvonex.android.tjmhjygd.utils.WebUniSdk

data class WebUniRoomCommunityGlobalId(
    var value: String? = null
)
