/*
 * Pairs an optional key with an optional value, both null by default.
 */
package com.telvonex.android.tjmhjygd.utils.WebUniSdk

data class WUSaveDataEntity(
    var key: String? = null,
    var value: String? = null
)
