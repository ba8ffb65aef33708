/*
 * Describes a plugin as held locally, with partKey serving as the key when cached.
 */
package com.telvonex.android.tjmhjygd.app.main.network.bean

data class PluginLocalInfo(
    /** 插件名 */
    var pluginName: String,
    /** 插件code */
    var pluginCode: String? = null,
    /** 版本 */
    var version: Int = 0,
    /** 插件version */
    var versionCode: String? = null,
    /** 唯一id */
    @Transient
    var UUID: String? = null,
    /** 缓存时作为外键，不要轻易修改 */
    @Transient
    var partKey: String
) {
    /** 本地是否已有插件 */
    fun hasLocalPlugin(): Boolean = version > 0
}
