/*
 * Groups optional token, projectId and projectName strings, all null by default.
 */
package com.telvonex.android.tjmhjygd.utils.WebUniSdk

data class WUSelectProjectEntity(
    var token: String? = null,
    var projectId: String? = null,
    var projectName: String? = null
)
