/*
 * Holds the relative H5 route paths, the fixed agreement and privacy page addresses and a request
 * code. getH5Url reads the packaging channel of the installed APK through the VasDolly reader,
 * picks a base host for that channel and appends a route path to it to build a full page address.
 */
package com.telvonex.android.tjmhjygd.app.main.config

import android.content.Context
import com.tencent.vasdolly.helper.ChannelReaderUtil

object Constant {
    /**
     * Route paths start with a slash and the base hosts have none at the end, so getH5Url can join
     * them by plain concatenation.
     */
    const val H5_URL_HOME = "/home"
            const val H5_URL_USER_CODE = "/myCard"  //用户码页
            const val H5_URL_ENTERPRISE_CODE = "/H5_enterpriseCard"   //企业码页
            const val H5_URL_ENTERPRISE_MANAGER = "/entepriseManager"  //企业管理页
            const val H5_URL_EXAMINE = "/approvalProcess"  //审批中心页

            const val H5_URL_APP_DETAIL = "/appmanage"  //应用详情页
            const val H5_URL_APP_ORDER = "/myapplication/order"  //应用订单列表页
            const val H5_URL_SERVICE_ORDER = "/applicationorder/order"  //服务订单列表页
            const val H5_URL_HARDWARE_ORDER = "/hardwareorders/order"  //硬件订单列表页
            const val H5_URL_ENTERPRISE_APP_ORDER = "/createenterprise/order"  //开通企业订单页

            const val H5_URL_CLOUD_MARKET = "/cloudmarket/appmarket"  //云市场页
            const val H5_URL_MY_CARD = "/businescard"  //我的名片页
            const val H5_URL_MY_APP = "/myapplocation"  //我的应用列表页
            const val H5_URL_ADDRESS = "/sitemanagement"  //通讯录页
    // 用户服务协议 H5 地址
    const val H5_USER_SERVICE_AGREEMENT =
        "https://cdn-app.portal.example/app/xieyi/yyd_agreement.html"
    // 隐私策略 H5 地址
    const val H5_USER_SERVICE_PRIVACY =
        "https://cdn-app.portal.example/app/xieyi/yyd_privacy.html"

    const val REQUEST_PHONE_STATE = 0x3E9

    /**
     * 获取H5地址
     */
    @JvmStatic
    fun getH5Url(context: Context, h5RoutePath: String): String {
        // Only the channels EnvR, EnvD and EnvT are matched; any other channel, including one the
        // reader cannot find, falls to the else branch and gets the same production host as EnvR.
        val env =
            when (ChannelReaderUtil.getChannel(context.applicationContext)) {
                "EnvR" -> {
                    "https://app.portal.example/appManager"
                }
                "EnvD" -> {
                    //开发环境
                    "https://dev-app.vendor.example/appManager"
                }
                "EnvT" -> {
                    //体验环境
                    "https://test-app.portal.example/appManager"
                }
                else -> {
                    "https://app.portal.example/appManager"
                }
            }
        // For example, H5_URL_HOME on the EnvD channel gives the development base followed by
        // /home, with no slash added or removed.
        return env + h5RoutePath
    }
}
