/*
 * Holds one optional Boolean result, which stays null unless one is supplied.
 */
package com.telvonex.android.tjmhjygd.utils.WebUniSdk

data class WUCheckUserEntry(
    var result: Boolean? = null,
)
