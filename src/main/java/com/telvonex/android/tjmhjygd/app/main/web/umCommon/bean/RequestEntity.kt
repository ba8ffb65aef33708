/*
 * Holds a nullable code and data string, plus a non-null key string.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class RequestEntity(
    var code: Int? = null,
    var data: String? = null,
    var key: String=""
)
