/*
 * Splash screen that gates startup on a stored agreement flag and then routes to the right first
 * screen. On a first run it shows the agreement popup; accepting stores the flag, initializes the
 * SDK and navigates at once. Once the flag is stored, a Handler waits 2000 ms before the same
 * routing step runs. Routing picks login, enterprise setup or the main screen from the user state.
 * onDestroy cancels any routing that is still pending.
 */
package com.telvonex.android.tjmhjygd.app.main.ui

import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler

import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.base.XBaseActivity
import com.telvonex.android.tjmhjygd.app.main.enterprise.EnterpriseBeingActivity
import com.telvonex.android.tjmhjygd.app.main.login.AgreementPop
import com.telvonex.android.tjmhjygd.app.main.login.LoginActivity
import com.telvonex.android.tjmhjygd.app.main.main.MainActivity
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr
import com.telvonex.android.tjmhjygd.common.MyApplication
import com.telvonex.android.tjmhjygd.xpop.XPopUtils
import com.prirevio.framework.BaseApplication
import com.prirevio.framework.configs.AppConfig
import com.prirevio.framework.utils.StringUtils
import com.prirevio.framework.utils.android.SharedPreferencesUtils
import com.prirevio.statistics.SCDataManagerUtils

class APPSplashActivity : XBaseActivity<SplashPresenter>(), SplashView{

    private val FILE_FIRST_APP = "FILE_FIRST_APP"
    private val FILE_KEY = "file_key"

    private var sharedPreferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    private var splashHandler: Handler? = null
    /**
     * Held as a single instance so onDestroy can remove exactly this pending callback.
     */
    private val splashRunnable = Runnable { launchToMainPage() }

    override fun getLayoutId(): Int {
        return R.layout.activity_app_splash
    }

    override fun createPresenter(): SplashPresenter {
        return SplashPresenter()
    }

    override fun execute() {
        sharedPreferences = BaseApplication.getContext().getSharedPreferences(AppConfig.APP_NAME,0)
        editor = sharedPreferences?.edit()

        showAgreePop()
    }

    // Shows the agreement popup until the user has accepted it once
    private fun showAgreePop()
    {
        // Defaults to false, so an install with no stored flag shows the popup.
        val isAgree = SharedPreferencesUtils.getParam(FILE_FIRST_APP, FILE_KEY, false)
        if (!(isAgree as Boolean)) {
            XPopUtils.showPop(this,AgreementPop(this).setObserver(object : AgreementPop.OnAgreementPopObserver{
                override fun onAgree() {
                    // Stored before navigating, so later launches take the delayed splash path
                    // instead.
                    SharedPreferencesUtils.setParam(FILE_FIRST_APP, FILE_KEY, true)
                    // Guarded by sdkIsInit so the SDK is initialized at most once per process.
                    if (!MyApplication.getInstance()!!.sdkIsInit) MyApplication.getInstance()!!.sdkInit()
                    launchToMainPage()
                }

                override fun onDisagree() {
                    // Declining closes the app screen without storing the flag, so the popup
                    // appears again next launch.
                    finish()
                }

            }), false)
        } else {
            loadSplash()
            if (!MyApplication.getInstance()!!.sdkIsInit) MyApplication.getInstance()!!.sdkInit()
        }
    }

    private fun loadSplash() {
        splashHandler = Handler()
        // Routing runs 2000 ms later on the thread that created the Handler.
        splashHandler?.postDelayed(splashRunnable, 2000)
    }

    private fun launchToMainPage() {
        val intent: Intent
        // Logged in with an enterprise goes to MainActivity, logged in without one goes to
        // EnterpriseBeingActivity, and not logged in goes to LoginActivity.
        if (UserMgr.getInstance().isLogin) {
            if (MyApplication.getInstance()?.sdkIsInit == false) MyApplication.getInstance()?.sdkInit()

            if (StringUtils.isNotEmpty(UserMgr.getInstance().userId)) {
                // Only a non-empty user ID is reported to the statistics login.
                SCDataManagerUtils.login(UserMgr.getInstance().userId)
            }

            intent = if (UserMgr.getInstance().isHasEnterprise)
                Intent(this, MainActivity::class.java)
            else
                Intent(this, EnterpriseBeingActivity::class.java)
        } else {
            intent = Intent(this, LoginActivity::class.java)
        }
        // The deep link the app was started with goes on to the next screen.
        intent.data = this.intent.data
        startActivity(intent)
        // Finishing removes the splash from the back stack, so Back does not return here.
        finish()
    }

    override fun getData(intent: Intent): Boolean {
        return true
    }

    override fun initView() {

    }

    override fun onDestroy() {
        // Cancels the delayed routing, so leaving the splash early does not start the next screen
        // afterwards.
        splashHandler?.removeCallbacks(splashRunnable)
        super.onDestroy()
    }
}
