/*
 * Wraps the list of per-application results from an update check.
 */
package com.telvonex.android.tjmhjygd.app.main.network.bean

data class PluginCheckInfo(
    var applications: List<PluginCheckChildInfo>
)
