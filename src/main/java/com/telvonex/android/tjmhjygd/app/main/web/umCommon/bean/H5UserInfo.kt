/*
 * Wraps a single nullable UserInfoEntry that defaults to null.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class H5UserInfo(
    var userInfo: UserInfoEntry? = null
)
