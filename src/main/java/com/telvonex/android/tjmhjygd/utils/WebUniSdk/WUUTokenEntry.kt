package com.telvonex.android.tjmhjygd.utils.WebUniSdk

/**
 * Holds one optional token string; as a data class, copies with equal tokens compare equal.
 */
data class WUUTokenEntry(
    var token: String? = null,    //登录Token
)
