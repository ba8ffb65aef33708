/*
 * Carries a single optional user id string, null by default.
 */
package com.telvonex.android.tjmhjygd.utils.WebUniSdk

data class WUCheckUserIdEntity(
    var userId: String? = null,    //用户id
)
