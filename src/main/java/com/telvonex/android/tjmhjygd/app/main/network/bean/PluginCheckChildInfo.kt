/*
 * Carries one plugin or app entry from an update check, with its code, version, download locations
 * and update flags.
 */
package com.telvonex.android.tjmhjygd.app.main.network.bean

/**
 * Only the code, version and download URL have to be given; status and forceUpdateFlag default to
 * 0 and applicationType to "1".
 */
data class PluginCheckChildInfo(
    /** 插件code */
    var applicationCode: String, 
    /** 插件version */
    var applicationVersion: String, 
    /** app应用的下载地址 */
    var downloadUrl: String, 
    /** 0可不用更新，1需要更新 */
    var status: Int = 0, 
    /** 0不表示一定更新,0不需要更新，1强制更新 */
    var forceUpdateFlag: Int = 0, 
    /** 包名 */
    var pkg: String = "", 
    /** 下载地址 */
    var appSourceUrl: String = "", 
    /** 插件端口 */
    var applicationPort: String = "2", 
    /** 1为PLUGIN, 2为APP */
    var applicationType: String = "1"
)
