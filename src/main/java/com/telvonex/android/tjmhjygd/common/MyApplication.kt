package com.telvonex.android.tjmhjygd.common

import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.os.Environment
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.ServiceSettings
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator
import com.hl.arch.web.receiver.CallBackFunctionHandlerReceiver
import com.hl.tencentcloud.cos.TencentCosUtil
import com.hl.tencentcloud.cos.TransferListener
import com.hl.utils.XLogUtil
import com.hl.utils.date.toFormatString
import com.prirevio.framework.BaseApplication
import com.prirevio.framework.configs.AppConfig
import com.prirevio.framework.utils.FileUtils
import com.prirevio.statistics.SCDataManagerUtils
import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr
import com.telvonex.android.tjmhjygd.app.main.web.receive.MyCallBackFunctionHandlerReceiver
import com.telvonex.android.tjmhjygd.app.main.worktask.WorkTimerHelper
import com.telvonex.android.tjmhjygd.utils.ToastUtils
import com.tencent.cos.xml.transfer.TransferState
import java.io.File
import java.util.Date

/**
 * The app's Application. onCreate sets up what every screen needs (request base URL, logging);
 * sdkInit starts the third-party SDKs once the user has accepted the agreement.
 */
class MyApplication : BaseApplication() {

    /** Whether sdkInit has run in this process. */
    var sdkIsInit = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        // utilcode is normally started by its manifest provider; started here so that its
        // activity tracking (ActivityUtils) sees every screen.
        Utils.init(this)
        val debug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        AppConfig.init(
            (getExternalFilesDir(null) ?: filesDir).absolutePath,
            getString(R.string.base_url),
            getString(R.string.app_name),
            debug
        )
        initXLog()
        // The bridge's asynchronous answers (com.hl.arch.ACTION_CALL_BACK) reach the stored page callbacks.
        registerReceiver(CallBackFunctionHandlerReceiver, IntentFilter("com.hl.arch.ACTION_CALL_BACK"))
        registerReceiver(MyCallBackFunctionHandlerReceiver, IntentFilter("com.hl.arch.ACTION_CALL_BACK"))
    }

    private fun initXLog() {
        val config = LogConfiguration.Builder()
            .logLevel(LogLevel.ALL)
            .tag(getString(R.string.app_name))
            .build()
        val filePrinter = FilePrinter.Builder(XLogUtil.defaultLogFolderPath)
            .fileNameGenerator(DateFileNameGenerator())
            .build()
        XLog.init(config, AndroidPrinter(true), filePrinter)
    }

    /**
     * Starts the SDKs that may only run after the user agreed to the privacy terms: the AMap
     * privacy consent (location, geocoding), statistics, and the daily reminder about offline
     * data that still waits for upload.
     */
    fun sdkInit() {
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)
        SCDataManagerUtils.init(this)
        scheduleOffLineNotice()
        sdkIsInit = true
        XLog.d("SDK 初始化完成")
    }

    /** One reminder a day; each run schedules the next one. */
    private fun scheduleOffLineNotice() {
        WorkTimerHelper.schedule(this, OFFLINE_NOTICE_HOUR, OFFLINE_NOTICE_MINUTE) {
            scheduleOffLineNotice()
        }
    }

    /**
     * Zips the log folder and uploads it to the log bucket under
     * YMLog/env/app/date/Android/version/mobile_time_log.zip; the outcome is shown as a toast.
     */
    fun uploadLogFile() {
        ToastUtils.showShort("日志文件上传中")
        val currentEnv = when (ChannelHelper.getChannel(this)) {
            "EnvD" -> "Dev"
            "EnvT" -> "Test"
            "EnvR" -> "Release"
            else -> "未知渠道"
        }
        val userMobile = UserMgr.getInstance().getUserInfo()?.userMobile
            ?.takeIf { it.isNotBlank() } ?: "未登录"
        val cloudDirPath = "YMLog/$currentEnv/${AppUtils.getAppName()}/${Date().toFormatString("yyyy-MM-dd")}" +
                "/Android/${AppUtils.getAppVersionName()}/${userMobile}_${System.currentTimeMillis()}_log.zip"
        val localFilePath = filesDir.absolutePath + File.separator + Environment.DIRECTORY_DOWNLOADS +
                File.separator + "log.zip"
        try {
            FileUtils.ZipFolder(XLogUtil.defaultLogFolderPath, localFilePath)
        } catch (e: Exception) {
            XLog.e("日志文件压缩失败", e)
            ToastUtils.showShort("日志文件上传失败")
            return
        }
        TencentCosUtil.uploadFile(LOG_BUCKET, cloudDirPath, localFilePath, null, object : TransferListener {
            override fun onTransferProgress(progress: Int) {
                XLog.i("日志文件上传中， 进度 ------> $progress")
            }

            override fun onTransferFail(message: String?) {
                ToastUtils.showShort("日志文件上传失败")
                XLog.i("日志文件上传失败： $message")
            }

            override fun onTransferSuccess(accessUrl: String) {
                ToastUtils.showShort("日志文件上传成功")
                XLog.i("日志文件上传成功，链接地址 == $accessUrl")
            }

            override fun onTransState(transferState: TransferState) {
                XLog.i("日志文件上传状态 ----------> $transferState")
            }
        })
    }

    companion object {
        private const val LOG_BUCKET = "app-log-YOUR_APPID"
        private const val OFFLINE_NOTICE_HOUR = 18
        private const val OFFLINE_NOTICE_MINUTE = 0

        @JvmField
        var instance: MyApplication? = null

        @JvmStatic
        fun getInstance(): MyApplication? = instance
    }
}
