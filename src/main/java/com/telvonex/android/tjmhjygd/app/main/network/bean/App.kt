/*
 * Holds an app's name and URL, both null by default.
 */
package com.telvonex.android.tjmhjygd.app.main.network.bean

data class App (
        var appName: String? = null,
        var appUrl: String? = null
)
