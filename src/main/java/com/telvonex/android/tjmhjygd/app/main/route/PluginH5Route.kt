package com.telvonex.android.tjmhjygd.app.main.route

import android.content.Context
import com.telvonex.android.tjmhjygd.app.main.PluginHelper
import com.telvonex.android.tjmhjygd.app.main.web.navigateToWeb
import com.telvonex.android.tjmhjygd.pluginsManage.getPrireVioShadowPluginAppByBusinessCode
import com.hl.utils.UrlParamUtil

object PluginH5Route : Route() {
    override val matchRouteUrlRegex: String = "^tjmhjyyd://app/h5/pkg\\d+(/\\w+)*\\?url=.*$"

    override fun navigateTo(context: Context): Boolean {
        // The first pkg-and-digits match is the one in the prefix, because isMatch has already
        // required it there.
        val packageCode = Regex("pkg\\d+").find(matchRouteUrl)?.value.orEmpty()
        val plugin = getPrireVioShadowPluginAppByBusinessCode(packageCode)

        if (plugin == null) {
            val url = UrlParamUtil.getOneParameter(matchRouteUrl, "url")
            navigateToWeb(context, url)
        } else {
            val route = Regex("^tjmhjyyd://app/h5/pkg\\d+").replace(matchRouteUrl, plugin.route)
            val appUuid = UrlParamUtil.getOneParameter(matchRouteUrl, "appUuid")
            PluginHelper.toJump(context, route, appUuid)
        }
        return true
    }
}
