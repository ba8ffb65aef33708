/*
 * Builds the settings screen and runs its actions. onViewCreated fills the password entry, version
 * and cache size, then wires each row to navigation, update check, cache clearing, log upload,
 * logout or account cancellation. Confirmations go through TipsPop or AccountCancelPop, whose
 * observer runs the action. Network steps come from viewModel as observables read once with
 * onceLastObserve. Cache clearing and logout share clearWebViewAll, which removes cookies before
 * internalClear wipes the rest of the web data. mCommonLoading is created in onViewCreated, so it
 * exists before uploadLog can be tapped.
 */
package com.telvonex.android.tjmhjygd.app.main.main.setting

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Process
import android.text.TextUtils
import android.webkit.CookieSyncManager
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import com.blankj.utilcode.util.AppUtils
import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.UpdateUtils
import com.telvonex.android.tjmhjygd.app.main.base.BaseFragment
import com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo.AccountCancelBean
import com.telvonex.android.tjmhjygd.app.main.network.bean.Version
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr
import com.telvonex.android.tjmhjygd.app.main.viewmodels.SettingViewModel
import com.telvonex.android.tjmhjygd.common.ChannelHelper
import com.telvonex.android.tjmhjygd.databinding.FragmentSettingBinding
import com.telvonex.android.tjmhjygd.utils.CleanUtil
import com.telvonex.android.tjmhjygd.utils.ToastUtils
import com.telvonex.android.tjmhjygd.xpop.AccountCancelPop
import com.telvonex.android.tjmhjygd.xpop.TipsPop
import com.elvishew.xlog.XLog
import com.hl.arch.base.FragmentContainerActivity
import com.hl.arch.base.startFragment
import com.hl.arch.mvvm.vm.viewModels
import com.hl.arch.utils.getColorByRes
import com.hl.tencentcloud.cos.TencentCosUtil
import com.hl.tencentcloud.cos.TransferListener
import com.hl.uikit.onClick
import com.hl.utils.XLogUtil
import com.hl.utils.getDpInt
import com.hl.utils.onceLastObserve
import com.hl.utils.runOnUiThread
import com.hl.utils.showPop
import com.hl.utils.date.toFormatString
import com.tencent.cos.xml.transfer.TransferState
import com.tencent.smtt.sdk.CookieManager
import com.prirevio.framework.utils.FileUtils
import com.prirevio.framework.view.loading.CommonLoading
import java.io.File
import java.util.Date

class SettingFragment : BaseFragment<FragmentSettingBinding>() {

    private val viewModel by viewModels<SettingViewModel>()
    /**
     * Set at the end of onViewCreated and used by uploadLog and by its transfer callbacks to show
     * and close the loading dialog.
     */
    private lateinit var mCommonLoading: CommonLoading

    override fun FragmentSettingBinding.onViewCreated(savedInstanceState: Bundle?) {

        // A user without a password gets the highlighted entry: 10dp side padding, blue text and a
        // rounded background. Otherwise the grey text gets zero padding, and background 0 removes
        // any background set before.
        val (text, textColor, backgroundRes) = if (!UserMgr.getInstance().getUserInfo().hasPwd) {
            modifyPwd.updatePadding(left = getDpInt(10), right = getDpInt(10))
            Triple("设置密码", R.color.text_color_3D80FC, R.drawable.shape_roundmax_333d80fc)
        } else {
            modifyPwd.updatePadding(left = 0, right = 0)
            Triple("修改登录密码", R.color.text_color_69748A, 0)
        }

        with(modifyPwd) {
            setText(text)
            setTextColor(this.getColorByRes(textColor))
            setBackgroundResource(backgroundRes)
        }

        // Same fixed string that uploadLog puts into the cloud path.
        val versionDesc = getVersionDesc()
        appVersion.text = versionDesc

        // Read once here and read again only after a successful cache clear.
        tvCacheSize.text = getFormatCacheSize()


        initClick(this)

        // Built from the nullable context, so it is created only while the view is being set up.
        mCommonLoading = CommonLoading(context, "日志上传中")
    }

    //获取格式化后的缓存大小
    private fun getFormatCacheSize(): String {
        val externalFileFormatSize = CleanUtil.getExternalFileFormatSize(requireContext())
        XLog.d("缓存大小：$externalFileFormatSize")
        // Both null and an empty string show "0KB".
        return if (externalFileFormatSize != null && !TextUtils.isEmpty(externalFileFormatSize)) {
            externalFileFormatSize
        } else {
            "0KB"
        }

    }

    private fun initClick(binding: FragmentSettingBinding) {
        binding.llModifyPwd.onClick {
            requireActivity().startFragment(ModifyPwdFirstFragment::class.java, FragmentContainerActivity::class.java, bundleOf())
        }

        binding.llCheckVersion.onClick {
            // Only the last emission is observed. A null Version is ignored, so no update prompt
            // appears.
            viewModel.checkAppUpdate().onceLastObserve(this) {
                it?.let { version ->
                    onVersionResult(version)
                }
            }
        }

        binding.llClear.onClick {
            showSureClearCachePop()
        }

        binding.llUploadLog.onClick {
            uploadLog()
        }

        binding.llOffLine.onClick {
            requireActivity().startFragment(OffLineSettingFragment::class.java, FragmentContainerActivity::class.java, bundleOf())
        }

        binding.tvLogOut.onClick {
            showSureLogoutPop()
        }

        //账号注销
        binding.accountCancel.onClick {

            // The check result is shown in the popup only when it is non-null. Nothing happens on
            // null.
            viewModel.accountCancelCheck().onceLastObserve(this) {
                it?.let {
                    showSureAccountCancelPop(it)
                }
            }
        }


    }

    /**
     * Returns a fixed value, not one read from the package.
     */
    private fun getVersionDesc(): String {
        return "1.19.4"
    }

    /**
     * Passes the non-null Version on to UpdateUtils.updateApk.
     */
    fun onVersionResult(versionInfo: Version) {
        versionInfo.let {
            UpdateUtils.updateApk(requireContext(), it)
        }
    }

    private fun showSureClearCachePop() {
        TipsPop(requireContext())
            .setPopContent("清除缓存，将清除您全部已下载的全部数据(包含未上传数据)，请确认是否继续清除。")
            .setObserver {
                // WebView objects must be used on the UI thread, so the web data clearing is
                // posted there. The file clean below runs without waiting for it.
                runOnUiThread {
                    this@SettingFragment.clearWebViewAll(requireContext()) {
                        XLog.e("WebView", "WebView 数据已彻底清理完成")
                    }
                }

                // cleanExternalFile returns true on success. Only then are processes ended and the
                // size label refreshed.
                if (CleanUtil.cleanExternalFile(requireContext())) {
                    "缓存清除成功".toastShort()
                    val activityManager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val appProcesses = activityManager.runningAppProcesses
                    for (i in appProcesses.indices) {
                        val runningAppProcessInfo = appProcesses[i]
                        val processName: String = runningAppProcessInfo.processName
                        // Plain substring test. For example, a process named "app:plugin" matches
                        // and gets killed.
                        if (processName.contains("plugin")) {
                            XLog.d("需要关闭进程的名称："+runningAppProcessInfo.processName)
                            Process.killProcess(runningAppProcessInfo.pid)
                        }
                    }
                    // The safe call skips the refresh if the view has already been destroyed.
                    viewBinding?.tvCacheSize?.text = getFormatCacheSize()
                } else {
                    "缓存清除失败".toastShort()
                }
            }.showPop {
                isViewMode(true).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            }
    }

    private fun showSureLogoutPop() {
        TipsPop(requireContext()).setPopContent("确定退出吗？")
            .setObserver {
                // Logout and web data clearing wait until loginOut emits. The emitted value is not
                // checked.
                viewModel.loginOut().onceLastObserve(this@SettingFragment) {
                    logout()
                    //清理H5缓存
                    runOnUiThread {
                        this@SettingFragment.clearWebViewAll(requireContext()) {
                            XLog.e("WebView", "WebView 数据已彻底清理完成")
                        }
                    }
                }
            }.showPop {
                isViewMode(true).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            }
    }

    /**
     * availableFlag from the check goes to the popup. Submission happens only from the popup's
     * observer.
     */
    fun showSureAccountCancelPop(accountCancelBean: AccountCancelBean) {
        AccountCancelPop(requireContext())
            .setPopTitle("账号注销")
            .setAvailable(accountCancelBean.availableFlag)
            .setObserver {
                // Any emission from accountCancelSubmit leads to the local logout.
                viewModel.accountCancelSubmit().onceLastObserve(this@SettingFragment) {
                    logout()
                }
            }.showPop {
                isViewMode(true).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            }
    }

    /**
     * Shared by normal logout and account cancellation.
     */
    fun logout() {
        doLogout()
    }

    /**
     * 上传日志文件
     */
    private fun uploadLog() {
        ToastUtils.showShort("日志文件上传中")
        // The force unwrap throws if the fragment is no longer attached.
        val context = context!!

        // 获取当前环境
        val currentEnv = when (ChannelHelper.getChannel(context)) {
            "EnvD" -> "Dev"
            "EnvT" -> "Test"
            "EnvR" -> "Release"
            else -> "未知渠道"
        }

        // 获取用户手机号
        val userMobile = UserMgr.getInstance().getUserInfo().userMobile
            ?.takeIf { it.isNotBlank() } ?: "未登录"

        // 获取应用名称
        val appName = AppUtils.getAppName()

        // 组织云端目录结构，格式：YMLog/渠道/应用名称/日期/平台类型/App版本号/userMobile_时间戳_log.zip
        val cloudDirPath =
            "YMLog/$currentEnv/$appName/${Date().toFormatString("yyyy-MM-dd")}/Android/1.19.4/${userMobile}_${System.currentTimeMillis()}_log.zip"

        // 压缩后本地文件路径（也可以使用其它临时目录，这里统一使用下载目录）
        val localFilePath = context.filesDir.absolutePath + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + "log.zip"

        // 日志文件压缩
        FileUtils.ZipFolder(XLogUtil.defaultLogFolderPath, localFilePath)

        // 打开 loading 弹窗
        mCommonLoading.showLoading()
        // Zipping above runs on the calling thread before upload starts. The local archive always
        // has the name log.zip, so each upload overwrites the previous one. The cloud name carries
        // a millisecond timestamp, so two uploads on the same day stay separate.
        TencentCosUtil.uploadFile("app-log-YOUR_APPID", cloudDirPath, localFilePath, null, object : TransferListener {
            override fun onTransferProgress(progress: Int) {
                XLog.i("日志文件上传中， 进度 ------> $progress")
            }

            // Closing the loading dialog here and on success stops it from staying open. Progress
            // and state callbacks only log.
            override fun onTransferFail(message: String?) {
                mCommonLoading.closeLoading()
                ToastUtils.showShort("日志文件上传失败")
                XLog.i("日志文件上传失败： $message")
            }

            // accessUrl is only logged, not shown to the user.
            override fun onTransferSuccess(accessUrl: String) {
                mCommonLoading.closeLoading()
                ToastUtils.showShort("日志文件上传成功")
                XLog.i("日志文件上传成功，链接地址 == $accessUrl")
            }

            override fun onTransState(transferState: TransferState) {
                XLog.i("日志文件上传状态 ----------> $transferState")
            }
        })
    }

    /**
     * CookieManager here is the com.tencent.smtt.sdk class. Cookies stay accepted after the wipe.
     * On every branch, internalClear and onComplete run only after the cookies are removed.
     */
    fun clearWebViewAll(context: Context, onComplete: (() -> Unit)? = null) {
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            // From Lollipop on, removeAllCookies is asynchronous. The flush, the rest of the
            // clearing and onComplete therefore run inside its callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                removeAllCookies { _ ->
                    flush()
                    internalClear(context)
                    onComplete?.invoke()
                }
            } else {
                // Older path: removal happens inside a CookieSyncManager sync cycle and finishes
                // before internalClear, with no callback.
                @Suppress("DEPRECATION")
                CookieSyncManager.createInstance(context).also {
                    it.startSync()
                    removeAllCookie()
                    removeSessionCookie()
                    it.stopSync()
                    it.sync()
                }
                internalClear(context)
                onComplete?.invoke()
            }
        }
    }

    /**
     * Clears web data that cookie removal does not touch: cache, history, form data, web storage
     * and the WebView data folders.
     */
    private fun internalClear(context: Context) {
        try {
            // A throwaway WebView gives access to the cache and form data. clearCache(true) also
            // removes disk files. An exception here is swallowed, so the storage and folder
            // deletion below still run.
            WebView(context).apply {
                clearCache(true)
                clearHistory()
                clearFormData()
                destroy()
            }
        } catch (e: Exception) {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebStorage.getInstance().deleteAllData()
        }
        // Each folder under the app's data directory is deleted recursively, and only if it
        // exists.
        listOf(
            File(context.applicationInfo.dataDir, "app_webview"),
            File(context.applicationInfo.dataDir, "webviewCache")
        ).forEach {
            if (it.exists()) {
                it.deleteRecursively()
            }
        }
    }

}
