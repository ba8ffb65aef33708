/*
 * Holds one optional projectUuid string, null by default.
 */
package com.telvonex.android.tjmhjygd.utils.WebUniSdk

data class WUProjectUuidEntry(
    var projectUuid: String? = null,    //项目uuid
)
