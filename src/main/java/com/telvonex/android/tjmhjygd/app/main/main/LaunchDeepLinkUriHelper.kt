/*
 * Logs the deep link the app was launched with, then hands that link's "url" query parameter to
 * MainJumpUtils.jumpToBridgeActivity.
 */
package com.telvonex.android.tjmhjygd.app.main.main

import android.content.Context
import android.net.Uri
import com.telvonex.android.tjmhjygd.app.main.MainJumpUtils
import com.elvishew.xlog.XLog

object LaunchDeepLinkUriHelper {
    /**
     * 解析并跳转深链接；
     * 规定跳转url都放到参数 key="url"；
     *
     * @param launchDeepLinkUri 唤醒的深链接
     */
    @JvmStatic
    fun parse(
        context: Context,
        launchDeepLinkUri: Uri?
    ) {
        XLog.d("唤醒跳转指定深链接 ---> $launchDeepLinkUri")
        launchDeepLinkUri?.let {
            it.getQueryParameter("url")?.let { url ->
                MainJumpUtils.jumpToBridgeActivity(context, url)
            }
        }
    }
}
