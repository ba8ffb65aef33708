/*
 * Holds one optional busProjectId string, null by default.
 */
package com.telvonex.android.tjmhjygd.utils.WebUniSdk

data class WUProjectIdEntry(
    var busProjectId: String? = null,    //项目id
)
