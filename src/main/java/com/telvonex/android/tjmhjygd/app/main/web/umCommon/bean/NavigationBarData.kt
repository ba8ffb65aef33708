/*
 * Holds six nullable navigation bar settings; hiddenNavBar is an Int, and the colors, font size
 * and image are kept as raw strings.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class NavigationBarData(
    var hiddenNavBar: Int? = null,
    var titleColor: String? = null,
    var fontSize: String? = null,
    var backgroundColor: String? = null,
    var backgroundImage: String? = null,
    var title: String? = null,
)
