/*
 * Holds an optional WUUTokenEntry as userInfo, null by default.
 */
package com.telvonex.android.tjmhjygd.utils.WebUniSdk

data class WUUserInfoEntry(
    var userInfo: WUUTokenEntry? = null
)
