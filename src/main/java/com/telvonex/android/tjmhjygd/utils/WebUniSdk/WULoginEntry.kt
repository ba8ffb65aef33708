/*
 * Carries a single optional code string, which is null when absent.
 */
package com.telvonex.android.tjmhjygd.utils.WebUniSdk

data class WULoginEntry(
    var code: String? = null,
)
