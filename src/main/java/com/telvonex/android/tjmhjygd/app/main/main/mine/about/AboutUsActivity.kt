/*
 * Shows an about screen: the app version read from the installed package, two links that open
 * agreement and privacy pages in an in-app web page, a logo that uploads a log file when tapped
 * twice, and a link to a registration site. BaseActivity drives the screen through getLayoutId,
 * createPresenter, getData and initView, and all the screen's behavior is wired in initView.
 */
package com.telvonex.android.tjmhjygd.app.main.main.mine.about

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils
import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.web.MyWebViewFragment
import com.telvonex.android.tjmhjygd.app.main.web.navigateToWeb
import com.telvonex.android.tjmhjygd.base.BaseActivity
import com.telvonex.android.tjmhjygd.common.MyApplication
import com.hl.uikit.onClick
import com.qmuiteam.qmui.util.QMUIPackageHelper
import com.prirevio.framework.utils.StringUtils

class AboutUsActivity : BaseActivity<AboutUsPresenter>(), AboutUsView {


    /**
     * No extras are read from the launching intent; it always returns true.
     */
    override fun getData(intent: Intent): Boolean {
        return true
    }

    override fun createPresenter(): AboutUsPresenter {
        return AboutUsPresenter()
    }

    override fun initView() {
        setTitleString("关于我们")
        // The version may be null, so it passes through nullToEmpty before becoming the label
        // text.
        val appVersion: String? = QMUIPackageHelper.getAppVersion(this)
        findViewById<TextView>(R.id.about_us_version).text = StringUtils.nullToEmpty(appVersion)
        findViewById<TextView>(R.id.agree_text).onClick {
            MyWebViewFragment.startNewPage(
                this@AboutUsActivity,
                "https://cdn.example/app/xieyi/yyd_agreement.html",
                "用户协议",
                true
            )
        }
        findViewById<TextView>(R.id.private_text).onClick {
            MyWebViewFragment.startNewPage(
                this@AboutUsActivity,
                "https://cdn.example/app/xieyi/yyd_privacy.html",
                "隐私政策",
                true
            )
        }
        // The listener fires onTriggerClick only after two taps no more than 300 ms apart, so a
        // single tap does nothing.
        findViewById<ImageView>(R.id.app_logo).setOnClickListener(object :
            ClickUtils.OnMultiClickListener(2, 300) {
            // Taps before the trigger count is reached are deliberately ignored.
            override fun onBeforeTriggerClick(v: View, eventCount: Int) {}

            // If the application instance is null, the safe call skips the upload silently.
            override fun onTriggerClick(v: View) {
                //点击事件
                MyApplication.instance?.uploadLogFile()
            }
        })
        // Opens the external site with an empty title string.
        findViewById<TextView>(R.id.tvICP).onClick {
            this@AboutUsActivity.navigateToWeb("https://beian.miit.gov.cn", "", true)
        }
    }

    /**
     * Nothing is loaded after initView; the screen is static.
     */
    override fun execute() {}

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }
}
