/*
 * Groups optional level, tag and ext strings, each null by default.
 */
package com.telvonex.android.tjmhjygd.utils.WebUniSdk

data class WULogEntity(
    var level: String? = null,
    var tag: String? = null,
    var ext: String? = null,
)
