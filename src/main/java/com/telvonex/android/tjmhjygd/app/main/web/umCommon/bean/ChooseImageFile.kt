/*
 * Describes one chosen file by path, size and name; all nullable.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class ChooseImageFile(
    var path: String? = null,
    var size: Long? = null,
    var name: String? = null
)
