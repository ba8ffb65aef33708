package com.telvonex.android.tjmhjygd.utils

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.telvonex.android.tjmhjygd.app.main.route.RouteHelper

/**
 * Opens a route url (tjmhjyyd://...) from a push notification or from the H5/uni nativeTo call.
 */
object JPushJumpUtils {

    @JvmStatic
    fun openUrl(context: Context, routeUrl: String?, fromNotification: Boolean) {
        if (routeUrl == null || TextUtils.isEmpty(routeUrl)) {
            return
        }
        // A notification click arrives with a service context; screens are started from the top
        // activity when there is one.
        val startContext: Context =
            if (fromNotification) ActivityUtils.getTopActivity() ?: context else context
        if (!RouteHelper.navigateTo(startContext, routeUrl)) {
            XLog.w("没有匹配的路由：$routeUrl")
        }
    }
}
