/*
 * Holds the list of plugins to check, which stays null until assigned.
 */
package com.telvonex.android.tjmhjygd.app.main.network.bean

class PluginCheckParam {
    var applications: List<PluginCheckChildParam>? = null
}
