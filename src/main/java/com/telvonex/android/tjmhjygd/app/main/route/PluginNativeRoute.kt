/*
 * Hands app-scheme plugin links to PluginHelper, passing the whole link along with its appUuid
 * query parameter.
 */
package com.telvonex.android.tjmhjygd.app.main.route

import android.content.Context
import com.telvonex.android.tjmhjygd.app.main.PluginHelper
import com.hl.utils.UrlParamUtil

object PluginNativeRoute : Route() {
    /**
     * Requires a pkg segment ending in digits, then a slash and any remainder.
     */
    override val matchRouteUrlRegex: String = "^tjmhjyyd://app/application/pkg\\d+/.*$"

    override fun navigateTo(context: Context): Boolean {
        val url = matchRouteUrl
        val appUuid = UrlParamUtil.getOneParameter(url, "appUuid")
        PluginHelper.toJump(context, url, appUuid)
        return true
    }
}
