/*
 * Holds a signed-in user's name, avatar, phone, token and busProjectId, each optional.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class UserInfoEntry(
    var userName: String? = null,
    var userAvatar: String? = null,
    var phone: String? = null,
    var token: String?=null,
    var busProjectId: String?=null
)
