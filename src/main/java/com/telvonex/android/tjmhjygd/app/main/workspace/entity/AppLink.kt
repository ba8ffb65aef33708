/*
 * Serializable app entry that decides how to open an app. toJump picks one of three routes: apps
 * whose appScope is 2 open PcAppFragment inside FragmentContainerActivity, with appName and
 * jumpLink passed in a bundle. Otherwise a non-null jumpLink that isUrl accepts goes to the bridge
 * activity, and any other link goes to PluginHelper along with appUuid.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace.entity

import android.content.Context
import androidx.core.os.bundleOf
import com.telvonex.android.tjmhjygd.app.main.MainJumpUtils
import com.telvonex.android.tjmhjygd.app.main.PluginHelper
import com.telvonex.android.tjmhjygd.app.main.workspace.PcAppFragment
import com.hl.arch.base.FragmentContainerActivity
import com.hl.arch.base.startFragment
import com.hl.utils.isUrl
import com.prirevio.framework.utils.ClickUtils
import java.io.Serializable

data class AppLink(
    var appCategoryCode: String? = null,// 应用分类编号
    var appName: String? = null,// 应用名称
    // 跳转地址
    @JvmField
    var jumpLink: String? = null,// 跳转路由
    var appScope: Int? = null,// 应用适用范围
    var appUuid: String? = null
) : Serializable {
    /**
     * 跳转到具体的应用
     */
    fun toJump(context: Context) {
        // This check runs before the null-link check and the fast-click guard, so PC-only apps
        // open even when jumpLink is null or taps come quickly.
        if (isOnlyPcUse()) {
            val bundle = bundleOf()
            bundle.putString("pc_app_name_key", appName)
            bundle.putString("pc_app_route", jumpLink)
            context.startFragment(
                PcAppFragment::class.java,
                FragmentContainerActivity::class.java,
                bundle
            )
            return
        }
        jumpLink?.let { link ->
            val url = link.isUrl()
            // A repeated tap inside ClickUtils' interval returns before any navigation, and only
            // the link routes are throttled.
            if (ClickUtils.isFastClick()) {
                return
            }
            if (url) {
                MainJumpUtils.jumpToBridgeActivity(
                    context,
                    "",
                    jumpLink,
                    1
                )
            } else {
                jumpLink?.let {
                    PluginHelper.toJump(context, it, appUuid)
                }
            }
        }
    }

    /**
     * 2：只适用于pc端使用
     */
    private fun isOnlyPcUse(): Boolean {
        // A null appScope counts as not PC-only: 2 gives true, while 1 or null gives false.
        return appScope?.let { appScope ->
            (appScope == 2)
        } ?: false
    }
}
