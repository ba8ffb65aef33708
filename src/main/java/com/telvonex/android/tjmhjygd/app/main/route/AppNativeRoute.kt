package com.telvonex.android.tjmhjygd.app.main.route

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.Enterprise
import com.telvonex.android.tjmhjygd.app.main.main.MainActivity
import com.telvonex.android.tjmhjygd.common.EventCallback
import com.telvonex.android.tjmhjygd.common.model.EventBusTag
import com.telvonex.android.tjmhjygd.common.model.EventMessage
import com.hl.utils.UrlParamUtil
import org.greenrobot.eventbus.EventBus

object AppNativeRoute : Route() {
    override val matchRouteUrlRegex: String = "^tjmhjyyd://app/platform/main/.*$"

    override fun navigateTo(context: Context): Boolean {
        val routeUrl = matchRouteUrl
        var match = true

        val mainPageAndPosition = isAppMainPageAndPosition(routeUrl)
        val isAppMainPageUrl: Boolean = mainPageAndPosition.first
        // The position is "0" through "4" for home, workBench, im, contact and me, and empty when
        // isAppMainPageUrl is false.
        val position = mainPageAndPosition.second

        when {
            isAppMainPageUrl -> {
                val eventMessage: EventMessage<Any> = EventMessage(EventBusTag.JSBridge.H5_TO_SWITCH_TAB)
                eventMessage.data = position
                // The other activities are closed inside this callback, so they close only when
                // the callback is invoked, not when the event is posted.
                eventMessage.setEventCallback(object : EventCallback {
                    override fun onCallbackData(data: Any?) {
                        // 关闭所有其他界面
                        ActivityUtils.finishOtherActivities(MainActivity::class.java, true)
                    }
                })
                EventBus.getDefault().post(eventMessage)
            }
            routeUrl.contains("enterprise/enterpriseCard") -> {
                // 企业名片链接: 只构造企业对象, 不做跳转
                val enterpriseUuid = UrlParamUtil.getOneParameter(routeUrl, "enterpriseUuid")
                val enterpriseName = UrlParamUtil.getOneParameter(routeUrl, "enterpriseName")
                val enterprise = Enterprise(enterpriseName, enterpriseUuid)
            }
            else -> match = false
        }

        // match is false only in the else branch; the tab and enterprise-card cases both return
        // true.
        return match
    }

    private fun isAppMainPageAndPosition(url: String): Pair<Boolean, String> {
        return when {
            url.startsWith("tjmhjyyd://app/platform/main/home") -> Pair(true, "0")
            url.startsWith("tjmhjyyd://app/platform/main/workBench") -> Pair(true, "1")
            url.startsWith("tjmhjyyd://app/platform/main/im") -> Pair(true, "2")
            url.startsWith("tjmhjyyd://app/platform/main/contact") -> Pair(true, "3")
            url.startsWith("tjmhjyyd://app/platform/main/me") -> Pair(true, "4")
            else -> Pair(false, "")
        }
    }
}
