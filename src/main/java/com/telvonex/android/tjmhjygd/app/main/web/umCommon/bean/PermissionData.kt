/*
 * Pairs an all-accepted flag, default false, with nullable integer auth codes.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class PermissionData(
    var isAllAccept: Boolean = false,
    var authCodes: List<Int>? = null
)
