/*
 * Describes a plugin version offered remotely, with an optional download path.
 */
package com.telvonex.android.tjmhjygd.app.main.network.bean

data class PluginRemoteInfo(
    /** 插件名 */
    var pluginName: String,
    /** 版本 */
    var version: Int = 0,
    /** 下载路径 */
    var downloadUrl: String? = null
)
