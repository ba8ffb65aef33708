/*
 * Groups three nullable Boolean flags, each null unless set, into one value.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace.entity

data class AppTodoCountParam(
    var appInfoFlag: Boolean? = null,
    var sortFlag: Boolean? = null,
    var sumFlag: Boolean? = null
)
