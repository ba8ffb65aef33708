/*
 * Carries a project UUID string that defaults to empty, never null.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class H5GlobalProjectEntity(
    var projectUuid: String = ""
)
