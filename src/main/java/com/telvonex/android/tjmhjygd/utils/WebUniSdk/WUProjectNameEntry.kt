/*
 * Holds one optional projectName string, null by default.
 */
package com.telvonex.android.tjmhjygd.utils.WebUniSdk

data class WUProjectNameEntry(
    var projectName: String? = null,    //项目名称
)
