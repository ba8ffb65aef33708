/*
 * Holds a mini program's original ID, path and version type, which defaults to 0.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean

data class NavigationToMiniProgram(
    var userName: String? = null,//小程序原始ID
    var path: String? = null,//小程序路径
    var miniProgramType: Int = 0, // 小程序的版本类型，默认为0
)
