/*
 * Holds a mutable list of integer permission codes, null when absent.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class H5Auth(
    var authCodes: MutableList<Int>? = null
)
