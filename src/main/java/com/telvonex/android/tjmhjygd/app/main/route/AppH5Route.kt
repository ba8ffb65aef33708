/*
 * Opens an in-app web page for h5/main app links, targeting the url query parameter.
 */
package com.telvonex.android.tjmhjygd.app.main.route

import android.content.Context
import com.telvonex.android.tjmhjygd.app.main.web.navigateToWeb
import com.hl.utils.UrlParamUtil

object AppH5Route : Route() {
    /**
     * Word-only path segments may follow main, and the query must begin with url=.
     */
    override val matchRouteUrlRegex: String = "^tjmhjyyd://app/h5/main(/\\w+)*\\?url=.*$"

    override fun navigateTo(context: Context): Boolean {
        val url = UrlParamUtil.getOneParameter(matchRouteUrl, "url")
        navigateToWeb(context, url)
        return true
    }
}
