/*
 * Wraps a list of strings as appList, null by default.
 */
package com.telvonex.android.tjmhjygd.app.main.network.bean

data class AppSortParam (
        var appList: List<String>? = null
)
