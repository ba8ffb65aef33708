/*
 * Exposes the settings screen's server actions: logout, a pre-cancellation check, account
 * cancellation and an app update check. Each method wraps one call on the inherited service in
 * createApiLaunchLiveData and returns that LiveData, typed to the call's result, for the screen to
 * observe.
 */
package com.telvonex.android.tjmhjygd.app.main.viewmodels

import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.DeviceUtils
import com.telvonex.android.tjmhjygd.app.main.base.BaseViewModel
import com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo.AccountCancelBean
import com.telvonex.android.tjmhjygd.app.main.network.bean.CheckUpdateParam
import com.telvonex.android.tjmhjygd.app.main.network.bean.Version
import com.prirevio.framework.utils.android.SharedPreferencesUtils

class SettingViewModel : BaseViewModel() {

    /**
     * 退出登录
     */
    fun loginOut(): LiveData<Any> {
        return createApiLaunchLiveData {
            // The registration id is read from SharedPreferences and falls back to an empty string
            // when unset; it is sent with the device id and two fixed string arguments.
            service.loginOut(DeviceUtils.getUniqueDeviceId(), SharedPreferencesUtils.getInstance()["registrationId", ""] as String, "tjmhj_staff", "1042011")
        }
    }

    /**
     * 注销前校验
     */
    fun accountCancelCheck(): LiveData<AccountCancelBean> {
        return createApiLaunchLiveData {
            service.accountCancelCheck()
        }
    }

    /**
     * 注销提交
     */
    fun accountCancelSubmit(): LiveData<Any> {
        return createApiLaunchLiveData {
            service.accountCancelSubmit()
        }
    }

    /**
     * APP检查更新
     */
    fun checkAppUpdate(): LiveData<Version> {
        return createApiLaunchLiveData {
            // The version sent is this literal string, not the installed build's version.
            val param = CheckUpdateParam(versionCode = "1.19.4")
            service.checkAppUpdate(param)
        }
    }
}
