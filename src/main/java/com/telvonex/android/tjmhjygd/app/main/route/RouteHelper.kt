/*
 * Picks the first route in Route.all whose pattern fits the trimmed link and navigates with it,
 * returning false when no route fits.
 */
package com.telvonex.android.tjmhjygd.app.main.route

import android.content.Context

object RouteHelper {
    fun navigateTo(context: Context, routeUrl: String): Boolean {
        val route = Route.all.firstOrNull { it.isMatch(routeUrl.trim()) }
        return route?.navigateTo(context) ?: false
    }
}
