/*
 * Launches a plugin for a route string through the Shadow dynamic plugin framework. toJump finds a
 * known plugin app for the route and asks PluginManagerHelper to check it. On success, openPlugin
 * fetches a plugin token, and startPlugin then packs the zip path, class name, part key and an
 * extras bundle holding the channel, router, tokens, user id and an offline Wi-Fi setting.
 * startPluginProcess creates a plugin manager for that part key and enters it, showing a loading
 * popup whenever the framework asks for one. A failed check or an unmatched route shows an error
 * toast, and a download in progress does nothing.
 */
package com.telvonex.android.tjmhjygd.app.main

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.telvonex.android.tjmhjygd.app.main.main.setting.OffLineSettingFragment
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr
import com.telvonex.android.tjmhjygd.common.ChannelHelper
import com.telvonex.android.tjmhjygd.pluginsManage.PluginApiHelper
import com.telvonex.android.tjmhjygd.pluginsManage.PluginManagerHelper
import com.telvonex.android.tjmhjygd.pluginsManage.ShadowPluginManagerFactory
import com.telvonex.android.tjmhjygd.pluginsManage.PrireVioShadowPluginApp
import com.telvonex.android.tjmhjygd.pluginsManage.getAllPrireVioShadowPluginApp
import com.telvonex.android.tjmhjygd.utils.ToastUtils
import com.elvishew.xlog.XLog
import com.hl.shadow.pluginmanager.ProcessPluginManager2
import com.hl.utils.createPop
import com.lxj.xpopup.impl.LoadingPopupView
import com.tencent.shadow.dynamic.host.EnterCallback
import com.prirevio.framework.utils.android.SharedPreferencesUtils
import android.view.View

object PluginHelper {

    @JvmStatic
    fun toJump(context: Context, pluginRoute: String, appUuid: String?) {
        var finalRoute = ""
        // Matching is by substring, and the first registered app whose route occurs anywhere in
        // pluginRoute wins. For example, the route "x/y/z" matches an app whose route is "x/y".
        getAllPrireVioShadowPluginApp().firstOrNull {
            pluginRoute.contains(it.route)
        }.let {
            if (it != null) {
                // The whole incoming route, not the app's own shorter route, is what reaches the
                // plugin as PAGE_ROUTER.
                finalRoute = pluginRoute
                PluginManagerHelper.checkPluginUpdate(context, it, appUuid) { result ->
                    if (result!!.isSuccess()) {
                        // 加载插件成功
                        openPlugin(context, it, finalRoute)
                    } else if (result.isDownloading()) {
                        //下载中
                    } else {
                        ToastUtils.showError("插件校验失败")
                    }
                }
            } else {
                ToastUtils.showError("插件校验失败")
            }
        }
    }

    private fun openPlugin(context: Context, prireVioShadowPluginApp: PrireVioShadowPluginApp, route: String) {
        // The plugin token arrives in a callback and becomes TOKEN_KEY, with null sent as an empty
        // string. The logged-in user's token becomes PT_TOKEN_KEY.
        PluginApiHelper.instance.init(context).getPluginToken(prireVioShadowPluginApp.appEnum) { callbackToken ->
            startPlugin(
                context,
                prireVioShadowPluginApp.pluginName,
                prireVioShadowPluginApp.startActivity,
                prireVioShadowPluginApp.partKey,
                route,
                UserMgr.getInstance().userId, callbackToken ?: "",
                UserMgr.getInstance().token
            )
        }
    }


    /**
     * When this is called directly without token arguments, the user's token fills both TOKEN_KEY
     * and PT_TOKEN_KEY.
     */
    fun startPlugin(
        context: Context,
        pluginName: String,
        className: String,
        partKey: String,
        router: String,
        userUuid: String,
        token: String = UserMgr.getInstance().token,
        ptToken: String = UserMgr.getInstance().token
    ) {
        val bundle = Bundle()
        // The plugin is loaded from the absolute path of the cached file that PluginManagerHelper
        // keeps for this plugin name.
        bundle.putString("pluginZipPath", getPluginZipPath(context, pluginName))
        bundle.putString("KEY_CLASSNAME", className)
        // startPluginProcess reads this part key back to choose the plugin manager, so it must be
        // set before that call.
        bundle.putString("KEY_PLUGIN_PART_KEY", partKey)
        // startPluginProcess reads this value back and passes it to enter as the from-id argument.
        bundle.putLong("KEY_FROM_ID", 1001L)
        //把上下文、router、token传到插件
        bundle.putBundle(
            "KEY_EXTRAS", bundleOf(
                "API_ENV_KEY" to ChannelHelper.getChannel(context),
                "PAGE_ROUTER" to router,
                "TOKEN_KEY" to token,
                "OFFLINE_ONLY_WIFI" to if (partKey == "zhxl") {
                    //离线设置
                    SharedPreferencesUtils.getInstance()[OffLineSettingFragment.PATROL_ONLY_WIFI, false]
                } else if (partKey == "sbxj") {
                    // OFFLINE_ONLY_WIFI is a stored Boolean setting (default false) for the parts
                    // zhxl and sbxj. For any other part it is an empty string, so the type of the
                    // value under this key depends on the part.
                    SharedPreferencesUtils.getInstance()[OffLineSettingFragment.DEVICE_ONLY_WIFI, false]
                } else ""
                , "PT_TOKEN_KEY" to ptToken,
                "USER_UUID_KEY" to userUuid
            )
        )
        XLog.d("开始启动插件：  $bundle")
        startPluginProcess(context, bundle)
    }


    private fun startPluginProcess(context: Context, bundle: Bundle) {
        val ppsName = bundle.getString("KEY_PLUGIN_PART_KEY")
        val manager = ShadowPluginManagerFactory.create(context, ppsName)
        // The cast serves only the log line. When the manager is not a ProcessPluginManager2, the
        // service name is logged as null.
        val managerName = (manager as? ProcessPluginManager2)
        XLog.d("开始启动插件：  managerName = ${managerName?.pluginProcessServiceName}" +
            ", ppsName = ${managerName?.pluginProcessServiceName}")
        // If the factory returns null, nothing is entered and no error is shown to the user.
        manager?.enter(context, bundle.getLong("KEY_FROM_ID"), bundle, object : EnterCallback {

            // The popup is built once per launch, when the callback object is created. It ignores
            // the back key and outside touches, so only onCloseLoadingView can close it.
            private val loadingPopupView: LoadingPopupView = createPop(LoadingPopupView(context, 0)) {
                dismissOnBackPressed(false)//是否开启返回键关闭
                dismissOnTouchOutside(false)//是否开启点击外部关闭
                hasShadowBg(false)
                isViewMode(true)
            }

            override fun onShowLoadingView(view: View?) {
                loadingPopupView.show()
            }

            override fun onCloseLoadingView() {
                loadingPopupView.dismiss()
            }

            override fun onEnterComplete() {

            }

        })
    }




    /**
     * 返回插件缓存文件路径
     *
     * @param context
     * @return
     */
    private fun getPluginZipPath(context: Context, pluginName: String): String {
        return PluginManagerHelper.getPluginCacheFile(context, pluginName).absolutePath
    }

}
