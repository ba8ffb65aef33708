/*
 * Wraps one optional key string, which is null unless a value is given.
 */
package com.telvonex.android.tjmhjygd.utils.WebUniSdk

data class WUGetDataEntity(
    var key: String? = null,
)
