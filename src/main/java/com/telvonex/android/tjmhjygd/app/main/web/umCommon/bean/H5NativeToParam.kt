/*
 * Carries one nullable route string, which stays null unless set.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class H5NativeToParam(
    var routeUrl: String? = null
)
