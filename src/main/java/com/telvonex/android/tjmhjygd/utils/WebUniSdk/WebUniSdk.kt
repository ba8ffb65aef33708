/*
 * Bridges calls from web pages and uni mini programs to native app features: shared key-value
 * data, location, dialing, maps, image preview, routing, WeChat sharing, login authorization,
 * payment and project selection. dealUniEvent is the entry point for mini-program events: it
 * matches the event name, calls the matching method and answers through the DCUniMPJSCallback.
 * Most methods write their result into one WebUniCommonBean per instance, then overwrite and
 * return it, so a returned bean holds only the latest call's outcome. Instances are cached per
 * Context in the companion, which also holds a single project-selection handler until a result
 * arrives. updateWgt downloads, releases and opens a mini-program package, while openUni opens one
 * without downloading, and both store the opened handle in UniGlobalMap.iUniMPMap so the quit
 * event and the capsule button can close it.
 */
package com.telvonex.android.tjmhjygd.utils.WebUniSdk

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log

import androidx.core.content.ContextCompat

import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.ActivityUtils
import com.telvonex.android.tjmhjygd.app.main.MainJumpUtils
import com.telvonex.android.tjmhjygd.app.main.base.MyApiEventProvider
import com.telvonex.android.tjmhjygd.app.main.network.ApiException
import com.telvonex.android.tjmhjygd.app.main.network.MySubscriberType
import com.telvonex.android.tjmhjygd.app.main.network.ObservableHandler
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyCustomSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyProgressSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MySubscriberOnNextListener
import com.telvonex.android.tjmhjygd.app.main.service.LocationService
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr
import com.telvonex.android.tjmhjygd.app.main.web.image.ViewPageImgActivity
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.H5LoginDataParam
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.H5Location
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.H5NativeToParam
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.H5ShowImageData
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.LocationData
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.NavigationToMiniProgram
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.OpenLocationData
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.SharePlatformEntity
import com.telvonex.android.tjmhjygd.app.main.pay.PayJumpUtils
import com.telvonex.android.tjmhjygd.common.UniGlobalMap
import com.telvonex.android.tjmhjygd.common.model.EventBusTag
import com.telvonex.android.tjmhjygd.common.model.EventMessage
import com.telvonex.android.tjmhjygd.common.model.IntentCode
import com.telvonex.android.tjmhjygd.network.RequestBusiness
import com.telvonex.android.tjmhjygd.utils.DownloadUtil
import com.telvonex.android.tjmhjygd.utils.JPushJumpUtils
import com.telvonex.android.tjmhjygd.utils.JsonHelper
import com.telvonex.android.tjmhjygd.utils.RegexPathUtils
import com.telvonex.android.tjmhjygd.utils.ToastUtils
import com.telvonex.android.tjmhjygd.utils.XBuglyLodUtils
import com.telvonex.android.tjmhjygd.wxapi.WxShareUtil
import com.elvishew.xlog.XLog
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hl.arch.api.ApiEvent
import com.hl.arch.web.bean.H5CallParam
import com.hl.arch.web.helpers.H5DataHelper
import com.hl.utils.GsonUtil
import com.hl.utils.NetworkUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.prirevio.framework.request.data.BaseResponse
import com.prirevio.framework.utils.StringUtils
import com.prirevio.framework.utils.android.SharedPreferencesUtils
import com.prirevio.framework.view.loading.CommonLoading

import io.dcloud.feature.sdk.DCSDKInitConfig
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.sdk.Interface.IUniMP
import io.dcloud.feature.sdk.MenuActionSheetItem
import io.dcloud.feature.unimp.DCUniMPJSCallback
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.concurrent.ConcurrentHashMap

import org.greenrobot.eventbus.EventBus

/**
 *  webview uni 兼容 代理类
 */
class WebUniSdk constructor(private var mContext: Context) {

    /**
     * Shared by every instance: the per-Context cache and the one pending project-selection
     * handler.
     */
    companion object Factory {
        /**
         * Keyed by Context, so each Context reuses one instance; an entry stays until release is
         * called for that Context.
         */
        private val cache = ConcurrentHashMap<Context, WebUniSdk>()
        /**
         * Set by selectProject and read by selectProjectResult; nothing here clears it, so a later
         * result still reaches the last handler stored.
         */
        private var selectProjectCallBack: CallBackFunction? = null

        /**
         * getOrPut builds a WebUniSdk only when the Context has no entry yet; two calls with the
         * same Context get the same object and so share its commonBean.
         */
        fun getInstance(context: Context): WebUniSdk {
            return cache.getOrPut(context) {
                WebUniSdk(context)
            }
        }

        /** Drops the instance kept for a context that is destroyed. */
        fun release(context: Context) {
            cache.remove(context)
        }

        /**
         * Hands a chosen project back to the handler stored by selectProject, wrapped as a
         * successful bean; when no handler was stored, only the log line runs.
         */
        fun selectProjectResult(data: WUSelectProjectEntity) {
            // Logs true when there is no handler to answer.
            XLog.i("Thresh " + (selectProjectCallBack == null))
            selectProjectCallBack?.run {
                val commonBean = WebUniCommonBean().apply {
                    isSuccess = true
                    value = data
                }
                XLog.i("Thresh " + JsonHelper.toJson(commonBean))
                YMWebUniReturn(commonBean)
            }
        }
    }

    /**
     * The single result bean that the methods below mutate and return; a caller that keeps a
     * reference sees it change on the next call.
     */
    private val commonBean = WebUniCommonBean()
    /**
     * Each read rewrites the shared bean with success and the current token from UserMgr, so the
     * token is fresh on every access.
     */
    val userInfo: WebUniCommonBean
        get() {
            commonBean.apply {
                isSuccess = true
                value = WUUserInfoEntry().also {
                    it.userInfo = WUUTokenEntry(UserMgr.getInstance().token)
                }
            }

            return commonBean
        }

    /**
     * Parses {key, value} JSON, stores value under key in H5DataHelper and posts H5_SET_BASE_DATA
     * for subscribers; a null key stores nothing, posts nothing and returns a failure bean.
     */
    fun setBaseData(data: String): WebUniCommonBean {
        val saveDataEntity = Gson().fromJson(data, WUSaveDataEntity::class.java)
        val key = saveDataEntity.key
        if (key != null) {
            H5DataHelper.putData(key, saveDataEntity.value)
            commonBean.apply {
                isSuccess = true
                value = "保存数据成功"
            }
            EventBus.getDefault().post(EventMessage<Any>(EventBusTag.JSBridge.H5_SET_BASE_DATA))
        } else {
            commonBean.apply {
                isSuccess = false
                value = "key 不可为空"
            }
        }
        return commonBean
    }

    fun getBaseData(data: String): WebUniCommonBean {
        val getDataEntity = Gson().fromJson(data, WUGetDataEntity::class.java)

        // Gson yields null for empty input; that case returns a failure bean before any key is
        // read.
        if (getDataEntity == null) {
            commonBean.apply {
                isSuccess = false
                value = "h5 传输的数据异常"
            }
            return commonBean
        }
        // A present key answers with the key and its stored value, e.g. key busProjectId returns
        // WUSaveDataEntity(busProjectId, whatever H5DataHelper holds for it); a null key gives a
        // failure bean.
        getDataEntity.key?.also {
            commonBean.apply {
                isSuccess = true
                value = WUSaveDataEntity(it, H5DataHelper.getData(it))
            }
        } ?: kotlin.run {
            commonBean.apply {
                isSuccess = false
                value = "key 不可为空"
            }
        }
        return commonBean
    }

    /**
     * 跳转登录页
     */
    fun toLogin() {
        // Marks the user logged out and clears stored user info before the login screen opens, and
        // finishes every open activity only after that jump.
        UserMgr.getInstance().apply {
            setIsLogin(false)
            clearUserInfo()
        }
        MainJumpUtils.jumpToLoginActivity(mContext);
        ActivityUtils.finishAllActivities()
    }

    /**
     *  地图定位
     */
    fun getLocation(
        webUniSdkCallBackListener: WebUniSdkCallBackListener
    ) {
        // Coarse and fine location must both be granted; if either is missing, the listener gets a
        // failure bean at once and location never starts.
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val locationData = LocationData()

        if (checkPermission(permissions)) {
            // init(false) sets up the service, the observer takes one result and start begins
            // locating; both observer branches call stop so location does not keep running after
            // the answer.
            LocationService.getInstance().init(false)
                .setObserver(object : LocationService.OnLocationResultObserver {
                    override fun onSuccess(aMapLocation: AMapLocation?) {
                        // Coordinates become strings, e.g. 31.23 turns into "31.23"; the same
                        // strings go to the caller and into SharedPreferences.
                        var mCurrentLat = aMapLocation?.latitude.toString()
                        var mCurrentLng: String? = aMapLocation?.longitude.toString()
                        val h5Location = H5Location().apply {
                            lat = mCurrentLat
                            lng = mCurrentLng
                        }
                        LocationService.getInstance().stop()
                        locationData.apply {
                            isSuccess = true
                            location = h5Location
                        }
                        // Saves the fix under latitude and longitude so that onFailed can fall
                        // back to it later.
                        if (!TextUtils.isEmpty(mCurrentLat)) {
                            //保存一份到本地
                            SharedPreferencesUtils.getInstance().apply {
                                set("latitude", mCurrentLat)
                                set("longitude", mCurrentLng)
                            }
                        }
                        webUniSdkCallBackListener?.onLocationCallBack(locationData)
                    }

                    // On failure the last saved fix is returned as a success, so the caller cannot
                    // tell it from a live fix; failure is reported only when no fix was ever
                    // saved.
                    override fun onFailed(errorCode: Int, errorMsg: String?) {
                        LocationService.getInstance().stop()
                        //定位失败改用本地保存的最后一次定位
                        var mLat: String? =
                            SharedPreferencesUtils.getInstance().get("latitude", "").toString()
                        var mLng: String? =
                            SharedPreferencesUtils.getInstance().get("longitude", "").toString()
                        // Both cached values must be non-empty to be reused.
                        if (!TextUtils.isEmpty(mLat) && !TextUtils.isEmpty(mLng)) {
                            val h5Location = H5Location().apply {
                                lat = mLat
                                lng = mLng
                            }

                            locationData.apply {
                                isSuccess = true
                                location = h5Location
                            }
                            webUniSdkCallBackListener?.onLocationCallBack(locationData)
                        } else {
                            locationData.apply {
                                isSuccess = false
                            }
                            webUniSdkCallBackListener?.onLocationCallBack(locationData)
                        }
                    }
                }).start()
        } else {
            locationData.apply {
                isSuccess = false
            }
            webUniSdkCallBackListener.onLocationCallBack(locationData)
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed; FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity.
     */
    fun callPhone(data: String) {
        val type =
            TypeToken.get(H5CallParam::class.java).type

        val param = GsonUtil.getGson().fromJson<H5CallParam>(data, type)

        mContext.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + param.phone)).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })

    }

    /**
     * Only posts REFRESH_ALL_H5; reloading is left to whoever subscribes to that tag.
     */
    fun refreshWebView() {
        EventBus.getDefault().post(EventMessage<Any>(EventBusTag.REFRESH_ALL_H5));
    }

    fun openLocation(data: String) {
        val type =
            TypeToken.get(OpenLocationData::class.java).type

        val param = GsonUtil.getGson().fromJson<OpenLocationData>(data, type)
        // Only fields present in the JSON go into the bundle; a missing latitude, longitude or
        // name leaves that key out, and the map screen opens either way.
        val bundle = Bundle().apply {
            param.latitude?.also {
                putDouble(IntentCode.MAP_LAT, it)
            }
            param.longitude?.also {
                putDouble(IntentCode.MAP_LNG, it)
            }
            param.name?.also {
                putString(IntentCode.MAP_ADDRESS, it)
            }
        }
        MainJumpUtils.jumpToMapViewActivity(mContext, bundle)
    }

    fun previewImage(data: String) {
        val type =
            TypeToken.get(H5ShowImageData::class.java).type

        val param = GsonUtil.getGson().fromJson<H5ShowImageData>(data, type)
        // A missing or empty url list is not put, so the viewer then gets no IMAGE_LIST; index,
        // when present, becomes POSITION.
        val bundle = Bundle().apply {
            param.urls?.also {
                if (it.isNotEmpty()) {
                    putStringArrayList(IntentCode.IMAGE_LIST, it as java.util.ArrayList<String>?)
                }
            }
            param.index?.also {
                putInt(IntentCode.POSITION, it!!.toInt())
            }
        }

        ViewPageImgActivity.openWithBundle(mContext, bundle)
    }

    fun nativeTo(data: String) {
        // Connectivity is checked first; when offline, a toast is shown and data is never parsed.
        if (!NetworkUtil.isConnected(mContext)) {
            ToastUtils.showShort("请检查网络")
            return
        }
        val type =
            TypeToken.get(H5NativeToParam::class.java).type

        val param = GsonUtil.getGson().fromJson<H5NativeToParam>(data, type)
        // A non-null routeUrl is opened and the method returns; a missing one falls through to the
        // empty-address toast.
        param.routeUrl?.also {
            Log.i("Thresh", "nativeTo222: $mContext")
            JPushJumpUtils.openUrl(mContext, param.routeUrl, false)

            return
        }
        ToastUtils.showShort("跳转地址不能为空")
    }

    fun share2Platform(data: String, activity: Context) {
        val shareEntity = Gson().fromJson(data, SharePlatformEntity::class.java)
        shareEntity?.also {
            // Type wx shares a web page and wxmini shares a mini-program card, both to a WeChat
            // chat session; any other type, or data that parses to null, does nothing.
            if (it.type == "wx") {
                WxShareUtil.getInstance(activity).shareWebViewToWx(
                    activity,
                    it.link,
                    it.coverUrl,
                    it.title,
                    it.description,
                    SendMessageToWX.Req.WXSceneSession
                )
            } else if (it.type == "wxmini") {
                WxShareUtil.getInstance(activity).shareUniToWx(
                    activity,
                    it.webpageUrl,
                    it.miniprogramType,
                    it.userName,
                    it.path,
                    it.title,
                    it.description,
                    it.coverUrl,
                    SendMessageToWX.Req.WXSceneSession
                )
            }
        }
    }

    /**
     *跳转微信小程序
     *enterMiniProgram
     */
    fun navigateToMiniProgram(data: String): Boolean {
        val param = Gson().fromJson(data, NavigationToMiniProgram::class.java)
        param?.also {
            // Returns whatever openWxMini reports; when parsing gives null, it returns false
            // without calling WeChat.
            return WxShareUtil.getInstance(mContext).openWxMini(
                it.userName,
                it.path,
                it.miniProgramType
            )
        }
        return false
    }

    /**
     * data is not read; only REFRESH_USER_INFO is posted.
     */
    fun refreshUserPage(data: String) {
        EventBus.getDefault().post(EventMessage<Any>(EventBusTag.REFRESH_USER_INFO))
    }

    fun login(data: String, webLoginCallBackListener: WebUniSdkCallBackListener) {
        val param = JsonHelper.fromJson(data, H5LoginDataParam::class.java)
        // All five of nonce, curTime, signature, appKey and redirectUri must be present; otherwise
        // the listener gets a failure bean at once and no request is sent.
        if (TextUtils.isEmpty(param.nonce) || param.curTime == null || TextUtils.isEmpty(param.signature) || TextUtils.isEmpty(
                param.appKey
            ) || TextUtils.isEmpty(param.redirectUri)
        ) {
            commonBean.apply {
                isSuccess = false
                value = "请求参数为空"
            }
            webLoginCallBackListener.onCommonCallBack(commonBean)
            return
        }

        // Builds the authorize-code request; nothing is sent until the subscribeWith call below.
        val authorizeCode = RequestBusiness.instance.api.getAuthorizeCode(
            param.nonce,
            param.curTime,
            param.signature,
            param.appKey,
            param.redirectUri
        )
        // Fixed to CUSTOM_SUBSCRIBER, so the when below always takes the MyCustomSubscriber branch
        // and no progress subscriber is created.
        val type = MySubscriberType.CUSTOM_SUBSCRIBER
        val listener = object : MySubscriberOnNextListener<String>() {
            // Success wraps the returned code in WULoginEntry inside the shared bean, so the
            // listener should read it before another call overwrites the bean.
            override fun onNext(t: String?) {
                commonBean.apply {
                    isSuccess = true
                    value = WULoginEntry(t)
                }
                webLoginCallBackListener.onCommonCallBack(commonBean)
            }

            // Failure reports the cause's message, then leaves the return value to the base class.
            override fun onError(code: Int, cause: Throwable?, message: String?): Boolean {
                commonBean.apply {
                    isSuccess = false
                    value = cause?.message
                }

                webLoginCallBackListener.onCommonCallBack(commonBean)
                return super.onError(code, cause, message)
            }
        }
        // 成功时取出 data，失败时发送事件并返回 ApiException；io 线程请求，主线程回调
        val transformer = ObservableTransformer<BaseResponse<String>, String> { tObservable ->
            tObservable.flatMap { result ->
                val event = MyApiEventProvider().createApiEvent(result.code, result.msg)
                // MyApiEventProvider maps code and msg to an ApiEvent; only Success passes data
                // downstream, and a null data is replaced by a newly created String.
                if (event is ApiEvent.Success) {
                    ObservableHandler.createData(result.data ?: String::class.java.newInstance())
                } else {
                    // Any other event is posted on EventBus for app-wide handling, and the stream
                    // then fails with an ApiException carrying code, msg and data, which reaches
                    // the listener's onError.
                    EventBus.getDefault().post(event)
                    val e = ApiException(result.code, result.msg)
                    e.data = result.data
                    Observable.error<String>(e)
                }
            }.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
        when (type) {
            MySubscriberType.PROGRESS_SUBSCRIBER ->
                authorizeCode.compose(transformer).subscribeWith(MyProgressSubscriber(listener, mContext))
            MySubscriberType.CUSTOM_SUBSCRIBER ->
                authorizeCode.compose(transformer).subscribeWith(MyCustomSubscriber(listener))
            else -> {
            }
        }
    }

    /**
     * 读取 busProjectId
     */
    fun getBusProjectId(): WebUniCommonBean {
        // Reads busProjectId from H5DataHelper, the same store setBaseData writes to; a null or
        // empty value gives a failure bean.
        var result = H5DataHelper.getData("busProjectId")
        if (!TextUtils.isEmpty(result)) {
            val projectId = result
            commonBean.apply {
                isSuccess = true
                value = projectId
            }
        } else {
            commonBean.apply {
                isSuccess = false
                value = "项目id为空"
            }
        }
        return commonBean
    }

    /**
     * 读取 projectUuid
     */
    fun getProjectUuid(): WebUniCommonBean {
        // Same pattern as getBusProjectId, for the projectUuid key.
        val result = H5DataHelper.getData("projectUuid")
        if (!TextUtils.isEmpty(result)) {
            val projectUuid = result
            commonBean.apply {
                isSuccess = true
                value = projectUuid
            }
        } else {
            commonBean.apply {
                isSuccess = false
                value = "项目uuid为空"
            }
        }
        return commonBean
    }

    /**
     * 读取 projectName
     */
    fun getProjectName(): WebUniCommonBean {
        // Same pattern again, for the projectName key.
        val result = H5DataHelper.getData("projectName")
        if (!TextUtils.isEmpty(result)) {
            val projectName = result
            commonBean.apply {
                isSuccess = true
                value = projectName
            }
        } else {
            commonBean.apply {
                isSuccess = false
                value = "项目名称为空"
            }
        }
        return commonBean
    }

    fun selectProject(data: String, bridgeHandler: CallBackFunction) {
        val param = JsonHelper.fromJson(data, WUSelectProjectEntity::class.java)
        param?.also {
            // The handler is stored before the project screen opens, so selectProjectResult can
            // answer later; data that parses to null opens nothing and leaves any earlier handler
            // in place.
            selectProjectCallBack = bridgeHandler
            MainJumpUtils.jumpToMyProjectActivity(mContext, it.token, it.projectId, it.projectName)
        }
    }

    fun checkUserId(data: String): WebUniCommonBean {
        val param = JsonHelper.fromJson(data, WUCheckUserIdEntity::class.java)
        // When parsing gives null, the bean is returned as the previous call left it.
        param?.also {
            commonBean.apply {
                isSuccess = true
                // True only when userId matches the logged-in user's userUuid; when there is no
                // user info, the comparison is made against "".
                value = WUCheckUserEntry(
                    //判断 userID 是否一样
                    StringUtils.equalsStr(it.userId, UserMgr.getInstance().userInfo?.userUuid ?: "")
                )
            }
        }
        return commonBean
    }

    fun log(data: String): WebUniCommonBean {
        val param = JsonHelper.fromJson(data, WULogEntity::class.java)
        param?.also {
            // Level is uppercased before matching, e.g. warn becomes WARN and logs with XLog.w; a
            // null level becomes info, which matches no uppercase branch and falls to else, which
            // also logs as info.
            when (it.level?.uppercase() ?: "info") {
                "INFO" -> XLog.i(it.tag + "  " + it.ext)
                "DEBUG" -> XLog.d(it.tag + "  " + it.ext)
                "ERROR" -> XLog.e(it.tag + "  " + it.ext)
                "WARN" -> XLog.w(it.tag + "  " + it.ext)
                else -> XLog.i(it.tag + "  " + it.ext)
            }
        }
        // Always reports success, even when parsing gave null and nothing was logged.
        commonBean.apply {
            isSuccess = true
            value = ""
        }
        return commonBean
    }

    fun pay(data: String) {
        // The raw JSON goes to the order pay screen without being parsed here.
        PayJumpUtils.jumpToOrderPayActivity(mContext, data)
    }

    fun tracking(data: String): WebUniCommonBean {
        // Records nothing and returns the shared bean as it stands.
        return commonBean
    }

    /**
     * uni调用API入口
     */
    fun dealUniEvent(appid: String, event: String, data: Any, callback: DCUniMPJSCallback) {
        // Logs the incoming event and data before dispatch.
        logParam(
            "onUniMPEventReceive    " + "event=" + event,
            data.toString()
        )
        // For action events the callback gets true before the action runs, so the mini program
        // learns that the event was accepted, not whether the action succeeded.
        when (event) {
            "getUserInfo" -> {
                val result = YMBuildUniReturnData(userInfo)
                logReturn(event, result)
                callback.invokeAndKeepAlive(result)

            }
            "getLocation" -> {
                // Answers later, when the location observer reports.
                getLocation(object : WebUniSdkCallBackListener {
                    override fun onLocationCallBack(locationData: LocationData) {
                        val result = YMWebUniReturn(locationData)
                        logReturn(event, result)
                        callback.invokeAndKeepAlive(result)
                    }

                })

            }
            "nativeTo" -> {
                val result = YMBuildUniReturnData(true)
                logReturn(event, result)
                callback.invokeAndKeepAlive(result)
                // data arrives as an object; GsonUtil.toJson turns it back into JSON for the
                // string-based methods.
                nativeTo(GsonUtil.toJson(data))

            }
            "refreshWebView" -> {
                val result = YMBuildUniReturnData(true)
                logReturn(event, result)
                callback.invokeAndKeepAlive(result)
                refreshWebView()
            }
            "openLocation" -> {
                val result = YMBuildUniReturnData(true)
                logReturn(event, result)
                callback.invokeAndKeepAlive(result)
                openLocation(GsonUtil.toJson(data))
            }
            "previewImage" -> {
                val result = YMBuildUniReturnData(true)
                logReturn(event, result)
                callback.invokeAndKeepAlive(result)
                previewImage(GsonUtil.toJson(data))
            }
            "callPhone" -> {
                val result = YMBuildUniReturnData(true)
                logReturn(event, result)
                callback.invokeAndKeepAlive(result)
                callPhone(GsonUtil.toJson(data))
            }
            "share2Platform" -> {
                val result = YMBuildUniReturnData(true)
                logReturn(event, result)
                callback.invokeAndKeepAlive(result)
                share2Platform(GsonUtil.toJson(data), mContext)
            }
            "checkUserId" -> {
                val result = YMBuildUniReturnData(checkUserId(data.toString()))
                logReturn(event, result)
                callback.invokeAndKeepAlive(result)
            }
            "login" -> {
                // Answers later with the bean filled by the request's success or error branch.
                login(data.toString(), object : WebUniSdkCallBackListener {
                    override fun onCommonCallBack(commonBean: WebUniCommonBean) {
                        val result = YMBuildUniReturnData(commonBean)
                        logReturn(event, result)
                        callback.invokeAndKeepAlive(result)
                    }
                })
            }
            "getBusProjectId" -> {
                val result = YMBuildUniReturnData(getBusProjectId())
                logReturn(event, result)
                callback.invokeAndKeepAlive(result)
            }
            "getProjectUuid" -> {
                val result = YMBuildUniReturnData(getProjectUuid())
                logReturn(event, result)
                callback.invokeAndKeepAlive(result)
            }
            "getProjectName" -> {
                val result = YMBuildUniReturnData(getProjectName())
                logReturn(event, result)
                callback.invokeAndKeepAlive(result)
            }
            "setBaseData" -> {
                val result = YMBuildUniReturnData(setBaseData(GsonUtil.toJson(data)))
                logReturn(event, result)
                callback.invokeAndKeepAlive(result)
            }
            "getBaseData" -> {
                val result = YMBuildUniReturnData(getBaseData(GsonUtil.toJson(data)))
                logReturn(event, result)
                callback.invokeAndKeepAlive(result)
            }
            "toLogin" -> {
                val result = YMBuildUniReturnData(true)
                logReturn(event, result)
                callback.invokeAndKeepAlive(result)
                toLogin()
            }
            "refreshUserPage" -> {
                val result = YMBuildUniReturnData(true)
                logReturn(event, result)
                callback.invokeAndKeepAlive(result)
                refreshUserPage(GsonUtil.toJson(data))
            }
            "log" -> {
                val result = YMBuildUniReturnData(log(data.toString()))
                logReturn(event, result)
                callback.invokeAndKeepAlive(result)
            }
            "quit" -> {

                // quit looks up the handle that updateWgt or openUni stored under appid; the JS
                // callback is never invoked on this path.
                val uniMP = UniGlobalMap.iUniMPMap[appid]
                if (uniMP != null) {
                    XLog.d("UniMP ------>getUniMP from map " + uniMP)
                    val closeUniMP = uniMP.closeUniMP()
                    XLog.d("UniMP ------>closeUniMP " + closeUniMP)
                    // 无法关闭时改为隐藏
                    if (!closeUniMP) {
                        val hideUniMP = uniMP.hideUniMP()
                        logReturn(event, hideUniMP.toString() + "")
                        XLog.d("UniMP ------>hideUniMP " + hideUniMP)
                    } else {
                        // The map entry is dropped only after a successful close.
                        UniGlobalMap.iUniMPMap.remove(appid)
                        XLog.d("UniMP ------>remove from map $appid")
                        XLog.d("UniMP ------>UniGlobalMap.iUniMPMap.size=remove " + UniGlobalMap.iUniMPMap.size)
                        logReturn(event, closeUniMP.toString())

                    }
                } else {
                    XLog.d("UniMP ------>getUniMP from map null")
                }
            }
            "pay" -> {
                val result = YMBuildUniReturnData(true)
                logReturn(event, result)
                callback.invokeAndKeepAlive(result)
                pay(GsonUtil.toJson(data))
            }
            "tracking" -> {
                val result = YMBuildUniReturnData(tracking(data.toString()))
                logReturn(event, result)
                callback.invokeAndKeepAlive(result)
            }
            "getCommunityGlobalId" -> {
                // The listener only logs; the JS side gets Unit right away, before any result.
                getCommunityGlobalId(GsonUtil.toJson(data), object : WebUniSdkCallBackListener {
                    override fun onCommonCallBack(commonBean: WebUniCommonBean) {
                        val result = YMWebUniReturn(commonBean)
                        logReturn(event, result)
                    }
                })
                callback.invokeAndKeepAlive(Unit)
            }
            "getDefaultRoomCommunityGlobalId" -> {
                getDefaultRoomCommunityGlobalId(object : WebUniSdkCallBackListener {
                    override fun onCommonCallBack(commonBean: WebUniCommonBean) {
                        val result = YMWebUniReturn(commonBean)
                        logReturn(event, result)
                    }
                })
                callback.invokeAndKeepAlive(Unit)
            }
            else -> {

            }
        }
    }

    fun getCommunityGlobalId(
        data: String,
        webLoginCallBackListener: WebUniSdkCallBackListener
    ) {

    }


    fun getDefaultRoomCommunityGlobalId(webLoginCallBackListener: WebUniSdkCallBackListener) {

    }

    /**
     * Holds the dialog of the latest updateWgt; a second call replaces it, so the callbacks close
     * only the newest dialog.
     */
    private var mCommonLoading: CommonLoading? = null
    /**
     * 下载wgt资源文件并运行
     * path 打开小程序路径
     */
    fun updateWgt(wgtUrl: String, path: String) {

        mCommonLoading = CommonLoading(mContext, "资源加载中...")

        mCommonLoading?.showLoading()

        logReturn("updateWgt() start", "")

        val appName = RegexPathUtils.getLastPathSegment(wgtUrl)

        // The file name up to the first dot becomes the appId, e.g. demo.wgt gives demo; the name
        // must contain a dot.
        val appId = appName.substring(0, appName.indexOf("."))
        // Downloads into the app's external cache directory, which must be available or the !!
        // throws.
        val downFilePath = mContext.externalCacheDir!!.path

        // Handler() binds to the looper of the thread that calls updateWgt, so the release and
        // open are posted back to that thread whatever thread the download reports on.
        val mainHandler = Handler()
        DownloadUtil.get().download(wgtUrl, downFilePath, appName, object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(file: File) {
                    logReturn("updateWgt() start", "文件下载成功开始解压")
                    // wgt文件下载成功开始解压并运行
                    val uniMPReleaseConfiguration = UniMPReleaseConfiguration()
                    uniMPReleaseConfiguration.wgtPath = file.path

                    mainHandler.post(Runnable {
                        DCUniMPSDK.getInstance()
                                .releaseWgtToRunPath(appId, uniMPReleaseConfiguration) { code, pArgs ->
                                    mCommonLoading?.closeLoading()
                                    // The loading dialog closes for any code; only 1 goes on to
                                    // open the mini program, and any other code only logs.
                                    if (code != 1) {
                                        Log.i("Thresh", "释放wgt失败")
                                        return@releaseWgtToRunPath
                                    } else {
                                        try {
                                            // Initializes the SDK only when it is not initialized
                                            // yet; unlike openUni, this init sets no close menu
                                            // item and no capsule click callback.
                                            if (!DCUniMPSDK.getInstance().isInitialize()) {
                                                //初始化SDK
                                                val config = DCSDKInitConfig.Builder()
                                                        .setCapsule(true) // 小程序胶囊的全局配置
                                                        .setMenuDefFontSize("16px")//胶囊按钮统一字体大小样式
                                                        .setMenuDefFontColor("#ff00ff")//胶囊按钮统一字体颜色样式
                                                        .setMenuDefFontWeight("normal")//胶囊按钮统一字体重写样式
                                                        .setEnableBackground(true)
                                                        .setUniMPFromRecents(false)
                                                        .build()
                                                // The init callback only logs; openUniMP is called
                                                // next without waiting for it.
                                                DCUniMPSDK.getInstance().initialize(mContext, config) { success -> Log.d("unimpaa", "onInitFinished----$success") }
                                            }
                                            logReturn("updateWgt() start", "开始启动uni")
                                            // A non-empty path opens that page, otherwise the
                                            // default page opens; either way the handle is stored
                                            // under appId for quit and the capsule button.
                                            if (path.isNotEmpty()) {
                                                val configuration = UniMPOpenConfiguration()
                                                configuration.path = path
                                                val mUniMP: IUniMP = DCUniMPSDK.getInstance().openUniMP(mContext, appId, configuration)
                                                UniGlobalMap.iUniMPMap[appId] = mUniMP
                                            } else {
                                                val mUniMP: IUniMP = DCUniMPSDK.getInstance().openUniMP(mContext, appId)
                                                UniGlobalMap.iUniMPMap[appId] = mUniMP

                                            }
                                        } catch (e: Exception) {
                                            // Any exception from init or open is only logged; the
                                            // dialog was already closed above.
                                            logReturn("updateWgt() end", "UNI启动失败 $e")
                                            e.printStackTrace()
                                        }

                                        return@releaseWgtToRunPath
                                    }
                                }
                    })


                }

                override fun onDownloading(progress: Int) {
                    Log.i("Thresh", "文件下载进度$progress")
                }

                // A failed download closes the dialog and logs; nothing is opened.
                override fun onDownloadFailed(e: Exception) {
                    mCommonLoading?.closeLoading()
                    logReturn("updateWgt() end", "下载文件失败 $e")

                    Log.e("Thresh", "downFilePath  ===  onDownloadFailed")
                }
            })
    }

    /**
     * 打开wgt资源文件
     * path 打开小程序路径
     */
    fun openUni(wgtUrl: String, path: String) {
        XLog.d("$wgtUrl  $path")


        val appName = RegexPathUtils.getLastPathSegment(wgtUrl)
        // Derives appId the same way as updateWgt, but downloads and releases nothing before
        // opening.
        val appId = appName.substring(0, appName.indexOf("."))

        // Only a call that finds the SDK uninitialized sets the close menu item and registers the
        // capsule callback; if updateWgt initialized the SDK first, neither is set.
        if (!DCUniMPSDK.getInstance().isInitialize()) {
            //初始化SDK
            val items = ArrayList<MenuActionSheetItem>()
            // Puts a close entry, with id close, at the top of the capsule action sheet.
            items.add(0, MenuActionSheetItem("关闭", "close"))
            val config = DCSDKInitConfig.Builder()
                .setCapsule(true) // 小程序胶囊的全局配置
                .setMenuDefFontSize("16px")//胶囊按钮统一字体大小样式
                .setMenuActionSheetItems(items)//胶囊右侧展开动画列表样式全局配置
                .setMenuDefFontColor("#4C64FE")//胶囊按钮统一字体颜色样式
                .setMenuDefFontWeight("normal")//胶囊按钮统一字体重写样式
                .setEnableBackground(true)
                .setUniMPFromRecents(false)
                .build()
            DCUniMPSDK.getInstance().initialize(mContext, config) { success ->
                Log.d(
                    "unimpaa",
                    "onInitFinished----$success"
                )
            }
            // 设置胶囊按钮点击事件回调函数
            DCUniMPSDK.getInstance()
                .setDefMenuButtonClickCallBack { appId, iconId ->
                    val mUniMP = UniGlobalMap.iUniMPMap[appId]
                    // The lambda's appId is the tapped mini program's id, shadowing the outer one;
                    // as with the quit event, it closes when possible, otherwise hides, and
                    // removes the map entry only after a close.
                    if (mUniMP != null) {
                        XLog.d("UniMP ------>getUniMP from map  $mUniMP")
                        val closeUniMP = mUniMP.closeUniMP()
                        XLog.d("UniMP ------>closeUniMP $closeUniMP")
                        if (!closeUniMP) {
                            val hideUniMP = mUniMP.hideUniMP()
                            XLog.d("UniMP ------>hideUniMP $hideUniMP")
                            logReturn("WebUniSdk --->hideUniMP", hideUniMP.toString() + "")

                        } else {
                            UniGlobalMap.iUniMPMap.remove(appId)
                            XLog.d("UniMP ------>remove $appId")
                            XLog.d("UniMP ------>UniGlobalMap.iUniMPMap.size=remove " + UniGlobalMap.iUniMPMap.size)
                            logReturn("WebUniSdk --->closeUniMP", closeUniMP.toString() + "")

                        }
                    } else {
                        XLog.d("UniMP ------>getUniMP from map null")
                    }
                }
        }

        // Opening an appId again overwrites its map entry with the new handle.
        if (path.isNotEmpty()) {
            val configuration = UniMPOpenConfiguration()
            configuration.path = path
            val mUniMP: IUniMP = DCUniMPSDK.getInstance().openUniMP(mContext, appId, configuration)
            UniGlobalMap.iUniMPMap[appId] = mUniMP
            XLog.d("UniMP ------>UniGlobalMap.iUniMPMap.size=add " + UniGlobalMap.iUniMPMap.size)
        } else {
            val mUniMP: IUniMP = DCUniMPSDK.getInstance().openUniMP(mContext, appId)
            UniGlobalMap.iUniMPMap[appId] = mUniMP
            XLog.d("UniMP ------>UniGlobalMap.iUniMPMap.size=add " + UniGlobalMap.iUniMPMap.size)

        }

    }


    /**
     * The <--- prefix marks data coming in from JS.
     */
    fun logParam(jsFun: String, data: String) {
        XBuglyLodUtils.d("WebUniSdk <--- $jsFun: $data")
    }


    /**
     * The ---> prefix marks data going back out, or progress notes from updateWgt.
     */
    fun logReturn(jsFun: String, data: String?) {
        XBuglyLodUtils.d("WebUniSdk ---> $jsFun: $data")
    }

    private fun checkPermission(permissionStr: Array<String>): Boolean {
        var hasPermission = true
        // Checks every permission without stopping early; any one not granted makes the result
        // false, and an empty array gives true.
        for (permission in permissionStr) {
            if (ContextCompat.checkSelfPermission(
                    mContext,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                hasPermission = false
            }
        }
        return hasPermission
    }
}
