package com.telvonex.android.tjmhjygd.app.main.network.bean

/**
 * 插件更新检查：单个插件
 */
class PluginCheckChildParam {
    /** app code */
    var appCode: String? = null
    /** app 版本 */
    var appVersion: String? = null
    /** 插件所属应用 */
    var applicationCode: String? = null
    /** 插件 code */
    var pkg: String? = null
    /** 插件版本 */
    var applicationVersion: String? = null
}
