/*
 * Holds one communityGlobalId string that defaults to an empty string, not null.
 */
package com.telvonex.android.tjmhjygd.utils.WebUniSdk

data class WUGlobalProjectEntity(
    var communityGlobalId: String? = "",
)
