/*
 * Checks the server for a newer app version and, when one exists, starts the APK download with an
 * update dialog. `checkUpdate` sends the current version name, unwraps the `BaseResponse` through
 * a transformer and passes a non-null `Version` to `updateApk`. When no update is needed,
 * `updateApk` may show a toast and then checks local plugins. Download progress is only logged.
 */
package com.telvonex.android.tjmhjygd.app.main

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.base.MyApiEventProvider
import com.telvonex.android.tjmhjygd.app.main.network.ApiException
import com.telvonex.android.tjmhjygd.app.main.network.MySubscriberType
import com.telvonex.android.tjmhjygd.app.main.network.ObservableHandler
import com.telvonex.android.tjmhjygd.app.main.network.bean.CheckUpdateParam
import com.telvonex.android.tjmhjygd.app.main.network.bean.Version
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyCustomSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyProgressSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MySubscriberOnNextListener
import com.telvonex.android.tjmhjygd.network.RequestBusiness
import com.telvonex.android.tjmhjygd.pluginsManage.PluginManagerHelper
import com.elvishew.xlog.XLog
import com.hl.arch.api.ApiEvent
import com.hl.uikit.toast
import com.hl.utils.update.DownloadApkObserver
import com.hl.utils.update.UpdateHelper
import com.prirevio.framework.request.data.BaseResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

object UpdateUtils {

    /*
     * 请求服务端版本信息，成功后交给 updateApk 处理
     */
    @SuppressLint("CheckResult", "WrongConstant")
    fun checkUpdate(
        context: Context,
        subscriberType: MySubscriberType = MySubscriberType.CUSTOM_SUBSCRIBER,
        isNeedLatestTips: Boolean = false
    ) {
        // The request carries the installed version name, so the server decides `isNeedUpdate` by
        // comparing against it.
        val observable = RequestBusiness.instance.api
            .getAppUpdate(CheckUpdateParam(versionNumber = AppUtils.getAppVersionName()))
        val onNextListener = object : MySubscriberOnNextListener<Version>() {
            override fun onNext(t: Version?) {
                // A null `Version` is dropped silently, so neither the toast nor the plugin check
                // runs.
                t?.let { updateApk(context, it, isNeedLatestTips) }
            }
        }
        // Turns the wrapped response into a bare `Version` stream, so both subscriber types
        // receive only payloads or errors.
        val transformer: ObservableTransformer<BaseResponse<Version>, Version> =
            ObservableTransformer { tObservable: Observable<BaseResponse<Version>> ->
                tObservable
                    .flatMap { baseResponse: BaseResponse<Version> ->
                        val code: Int = baseResponse.code
                        val msg: String = baseResponse.msg
                        val eventProvider = MyApiEventProvider()
                        val event = eventProvider.createApiEvent(code, msg)
                        // `MyApiEventProvider` maps the code and message to an event, and only
                        // `ApiEvent.Success` counts as a success here.
                        if (event is ApiEvent.Success) {
                            // A success with null data falls back to a reflectively created
                            // `Version`, which needs an accessible no-argument constructor or it
                            // throws.
                            ObservableHandler.createData(baseResponse.data ?: Version::class.java.newInstance())
                        } else {
                            // The event is posted to EventBus before erroring, so global listeners
                            // see the failure even though this request's subscriber also gets the
                            // `ApiException`.
                            EventBus.getDefault().post(event)
                            val e = ApiException(baseResponse.code, baseResponse.msg)
                            // The response data is kept on the exception, so a subscriber can
                            // still read it on failure.
                            e.data = baseResponse.data
                            Observable.error(e)
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
        when (subscriberType) {
            // Only the progress subscriber takes the context, which it can use to show UI during
            // the request; the default `CUSTOM_SUBSCRIBER` takes only the listener.
            MySubscriberType.PROGRESS_SUBSCRIBER -> {
                val subscriber = MyProgressSubscriber<Version>(onNextListener, context)
                observable.compose(transformer).subscribeWith(subscriber)
            }
            MySubscriberType.CUSTOM_SUBSCRIBER -> {
                val subscriber = MyCustomSubscriber<Version>(onNextListener)
                observable.compose(transformer).subscribeWith(subscriber)
            }
        }
    }

    @SuppressLint("CheckResult", "ResourceType", "UseCompatLoadingForDrawables")
    fun updateApk(context: Context, version: Version, isNeedLatestTips: Boolean = true) {
        val downloadUrl = version.downloadUrl
        val newVersionContent = version.versionContent
        val versionNumber = version.versionNumber
        if (!version.isNeedUpdate) {
            // From `checkUpdate` this flag defaults to false, so a silent check shows no toast,
            // while a direct `updateApk` call defaults to true.
            if (isNeedLatestTips) {
                context.toast("已是最新版本")
            }
            /*
             * 1. 插件更新逻辑
             */
            PluginManagerHelper.checkLocalAllPlugin(context)
            return
        }
        try {
            UpdateHelper.downloadApk(
                context,
                downloadUrl,
                "发现新版本",
                newVersionContent,
                {
                    // 使用自定义的更新弹窗布局
                    uiType = "CUSTOM"
                    customLayoutId = R.layout.pop_app_update
                },
                {
                    debug = false
                    // The server's force flag is passed straight through to `UpdateHelper`.
                    force = version.isForceUpdate
                    notifyImgRes = AppUtils.getAppIconId()
                    // MD5 checking is enabled only when the URL ends in `.apk`, so a URL such as
                    // `.../app.apk?x=1` skips it.
                    needCheckMd5 = downloadUrl.endsWith(".apk")
                },
                observer = object : DownloadApkObserver {
                    override fun onStart() {
                        XLog.d("开始下载最新版本: $versionNumber")
                    }

                    override fun onDownload(progress: Int) {
                        XLog.d("下载最新版本中: $progress")
                    }

                    override fun onMd5CheckResult(result: Boolean) {
                        XLog.d("下载最新版本校验 MD5 结果: $result")
                    }

                    override fun onFinish() {
                        XLog.d("下载最新版本完成")
                    }

                    override fun onError(e: Throwable) {
                        XLog.e("下载最新版本出错", e)
                    }
                }
            )
        } catch (e: Exception) {
            // This only catches exceptions thrown synchronously while setting up `downloadApk`,
            // while failures reported during the download arrive in `onError`.
            XLog.e("更新出错", e)
        }
    }

}
