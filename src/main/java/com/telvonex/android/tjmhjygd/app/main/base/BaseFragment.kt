/*
 * Routes API failures from view models to the fragment's UI. When a LiveData view model that is a
 * BaseViewModel is created, its failed-event LiveData is observed with the view lifecycle, and
 * each event goes to dispatchApiEventFailed. NoLogin and RefreshToken run a logout request, then
 * show a toast and call doLogout. Listed coded errors go to onCodeError, and UnknownError goes to
 * onUnknownError, which by default falls through to the same toast. Subclasses can override the
 * open hooks.
 */
package com.telvonex.android.tjmhjygd.app.main.base

import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.telvonex.android.tjmhjygd.app.main.login.LoginActivity
import com.telvonex.android.tjmhjygd.app.main.network.ApiEventFailed
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr
import com.telvonex.android.tjmhjygd.app.main.viewmodels.SettingViewModel
import com.hl.arch.api.ApiEvent
import com.hl.arch.mvvm.fragment.ViewBindingMvvmBaseFragment
import com.hl.arch.mvvm.vm.FlowVM
import com.hl.arch.mvvm.vm.LiveDataVM
import com.hl.arch.mvvm.vm.createViewModelLazy
import com.hl.utils.onceLastObserve
import com.hl.utils.showShortError
import com.prirevio.framework.utils.android.ToastUtils
import com.prirevio.statistics.SCDataManagerUtils

abstract class BaseFragment<VB : ViewBinding> : ViewBindingMvvmBaseFragment<VB>() {

    override fun onFlowVMCreated(flowVM: FlowVM) {
    }

    override fun onShowError(throwable: Throwable) {
        // Falls back to a fixed text when the throwable carries no message.
        showShortError(this, throwable.message?:"未知异常")
    }

    override fun onLiveDataVMCreated(liveDataVM: LiveDataVM) {
        if (liveDataVM is BaseViewModel) {
            // Binding to viewLifecycleOwner ties the observer to the view's lifecycle, and the
            // safe call skips observing when the LiveData is null.
            liveDataVM.apiEventFailedLiveData?.onceLastObserve(viewLifecycleOwner) {
                dispatchApiEventFailed(it)
            }
        }
    }

    protected open fun dispatchApiEventFailed(event: ApiEvent.Failed) {
        when (event) {
            // Events not named in any branch reach the empty else and are ignored.
            ApiEventFailed.NoLogin,
            ApiEventFailed.RefreshToken -> {
                //退出登录
                val settingViewModel by createViewModelLazy(
                    SettingViewModel::class, { viewModelStore }, null
                )
                // doLogout runs only inside this observer, so local login state is cleared after
                // loginOut emits.
                settingViewModel.loginOut().onceLastObserve(this) {
                    toastShort("登陆失效，请重新登陆~")
                    doLogout()
                }
            }
            ApiEventFailed.Error,
            ApiEventFailed.FrequentOperation,
            ApiEventFailed.NoPermission,
            ApiEventFailed.NoProjectPermission,
            ApiEventFailed.NoResource,
            ApiEventFailed.ParamError -> onCodeError(event.code, event.msg)
            is ApiEventFailed.UnknownError -> onUnknownError(event.code, event.msg)
            else -> {}
        }
    }

    /**
     * Clears analytics login, the login flag and user info, then starts LoginActivity before
     * finishing all activities.
     */
    protected fun doLogout() {
        //退出神策登录
        SCDataManagerUtils.loginOut()
        UserMgr.getInstance().setIsLogin(false)
        //清空登录信息
        UserMgr.getInstance().clearUserInfo()
        // requireContext throws if the fragment is not attached.
        requireContext().apply {
            startActivity(Intent(this,LoginActivity::class.java))
        }
        //关闭所有Act
        ActivityUtils.finishAllActivities()
    }
    protected open fun onCodeError(code: Int, msg: String) {
        ToastUtils.showShort(msg)
    }
    /**
     * By default unknown errors are shown like coded ones, and overriding this tells them apart.
     */
    protected open fun onUnknownError(code: Int, msg: String) {
        onCodeError(code, msg)
    }

    protected fun toastShort(msg: String) {
        ToastUtils.showShort(msg)
    }

    protected fun toastLong(msg: String) {
        ToastUtils.showLong(msg)
    }
}
