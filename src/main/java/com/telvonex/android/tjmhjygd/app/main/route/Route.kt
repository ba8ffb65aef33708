/*
 * Sealed base for the link routes. isMatch tests a link against the route's pattern and, on
 * success, stores it in matchRouteUrl for navigateTo to read. Because of this, isMatch must
 * succeed before navigateTo is called.
 */
package com.telvonex.android.tjmhjygd.app.main.route

import android.content.Context

sealed class Route {
    companion object {
        val all: List<Route>
            get() = listOf(AppNativeRoute, PluginNativeRoute, AppH5Route, PluginH5Route, ExternalH5Route)
    }

    protected abstract val matchRouteUrlRegex: String // 将要匹配的路由url正则表达式

    /**
     * The routes are singleton objects, so this value is shared state that the last successful
     * isMatch overwrites.
     */
    protected lateinit var matchRouteUrl: String

    abstract fun navigateTo(context: Context): Boolean

    fun isMatch(routeUrl: String): Boolean {
        val matches = Regex(matchRouteUrlRegex).matches(routeUrl)
        if (matches) {
            matchRouteUrl = routeUrl
        }
        return matches
    }
}
