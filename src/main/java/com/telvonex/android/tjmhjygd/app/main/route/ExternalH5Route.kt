/*
 * Opens an in-app web page whose target is everything after the first url=, kept unparsed.
 */
package com.telvonex.android.tjmhjygd.app.main.route

import android.content.Context
import com.telvonex.android.tjmhjygd.app.main.web.navigateToWeb

object ExternalH5Route : Route() {
    override val matchRouteUrlRegex: String = "^tjmhjyyd://app/h5(/\\w+)*\\?url=.*$"

    override fun navigateTo(context: Context): Boolean {
        val routeUrl = matchRouteUrl
        val parts = routeUrl.split("url=")
        val result = StringBuilder()
        if (parts.isNotEmpty()) {
            for (i in 1..parts.size - 1) {
                result.append(parts[i])
                if (i != parts.size - 1) {
                    result.append("url=")
                }
            }
        }
        val url = result.toString()
        navigateToWeb(context, url)
        return true
    }
}
