/*
 * Pairs a success flag with a payload; the helpers treat a null flag as failure.
 */
package com.telvonex.android.tjmhjygd.utils.WebUniSdk

data class WebUniCommonBean(
    var isSuccess: Boolean? = true,
    var value: Any? = null
)
