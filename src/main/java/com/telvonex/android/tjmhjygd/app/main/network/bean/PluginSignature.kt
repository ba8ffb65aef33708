/*
 * Groups nonce, time, signature and app key fields, each defaulting to empty.
 */
package com.telvonex.android.tjmhjygd.app.main.network.bean

data class PluginSignature(
    var nonce: String = "", 
    var curTime: String = "", 
    var signature: String = "", 
    var appKey: String = ""
)
