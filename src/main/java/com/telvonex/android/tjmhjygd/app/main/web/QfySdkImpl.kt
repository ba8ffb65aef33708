/*
 * Registers JavaScript bridge handlers on a BridgeWebView so web pages can call native features.
 * These cover user and project data, login and logout, permissions, media picking and capture,
 * scanning, location, navigation events, file upload and HTTP requests. Each override binds one
 * handler name, and its handler logs the incoming data and does the work, directly or through the
 * WebUniSdk singleton. It then replies through the CallBackFunction, either at once or later from
 * a result or permission listener object that receives this instance. Media and scan screens open
 * through the host fragment cast to MyWebViewFragment, while upload and request run OkHttp calls
 * on an RxJava IO thread and deliver on the main thread. In-flight request calls are kept in a
 * shared map keyed by the activity hash, so cancelRequest can abort them.
 */
package com.telvonex.android.tjmhjygd.app.main.web

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.telvonex.android.tjmhjygd.app.main.MainJumpUtils
import com.telvonex.android.tjmhjygd.app.main.main.MainActivity
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr
import com.telvonex.android.tjmhjygd.app.main.web.capture.CaptureActivity
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.ChooseImageParam
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.H5Auth
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.H5SkipTab
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.NavigationBarData
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.PermissionEnum
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.RequestEntity
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.RequestParam
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.UploadFileParam
import com.telvonex.android.tjmhjygd.common.EventCallback
import com.telvonex.android.tjmhjygd.common.model.EventBusTag
import com.telvonex.android.tjmhjygd.common.model.EventMessage
import com.telvonex.android.tjmhjygd.mediapicker.PickerActivity
import com.telvonex.android.tjmhjygd.mediapicker.TakePhotoActivity
import com.telvonex.android.tjmhjygd.utils.JsonHelper
import com.telvonex.android.tjmhjygd.utils.ScanMgr
import com.telvonex.android.tjmhjygd.utils.WebUniSdk.WebUniSdk
import com.telvonex.android.tjmhjygd.utils.WebUniSdk.YMWebUniReturn
import com.telvonex.android.tjmhjygd.utils.XBuglyLodUtils
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.reflect.TypeToken
import com.hl.arch.web.bean.SavePhotoToAlbumParam
import com.hl.arch.web.helpers.onFail
import com.hl.arch.web.helpers.onSuccess
import com.hl.utils.GsonUtil
import com.hl.utils.reqPermissions
import com.lxj.xpopup.XPopup
import com.permissionx.guolindev.PermissionX
import com.prirevio.framework.request.retrofit.subscriber.CustomSubscriber
import com.prirevio.framework.utils.ListUtils
import com.prirevio.framework.utils.StringUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

/**
 * Nothing is registered at construction; a handler exists only after the matching override is
 * called with the name the page uses.
 */
class QfySdkImpl(
    private val currentFragment: Fragment, private val bridgeWebView: BridgeWebView,
) : QfySdk {
    /**
     * Read once in the property initializer with requireActivity, which throws if the fragment is
     * not attached, so the instance must be created while currentFragment is attached.
     */
    internal val attachActivity: FragmentActivity = currentFragment.requireActivity()

    init {
        // Ties WebUniSdk cleanup to the fragment lifecycle: on ON_DESTROY it calls release with
        // the same activity that every handler passes to getInstance.
        currentFragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) WebUniSdk.release(attachActivity)
        })
    }

    /**
     * Single point through which every override binds its handler name, so logging or wrapping
     * added here applies to all bridge methods.
     */
    private fun commonRegisterHandler(jsFun: String, function: BridgeHandler) {
        bridgeWebView.registerHandler(jsFun, function)
    }

    override fun getCommunityGlobalId(handlerName: String) {
    }

    override fun getDefaultRoomCommunityGlobalId(handlerName: String) {
    }

    /**
     * Synchronous pattern shared by the data getters below: log the raw JSON from the page,
     * compute the result on the calling thread, log it as JSON, then reply once before the handler
     * returns.
     */
    override fun getUserInfo(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            val resParam = WebUniSdk.getInstance(attachActivity).userInfo
            logReturn(handlerName, JsonHelper.toJson(resParam))
            // Replies with YMWebUniReturn rather than onSuccess, so the page receives whatever
            // shape that extension builds from resParam.
            function.YMWebUniReturn(resParam)
        }
    }

    /**
     * The raw page string is passed to WebUniSdk unparsed; getBaseData below follows the same
     * raw-string convention.
     */
    override fun setBaseData(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            val resParam = WebUniSdk.getInstance(attachActivity).setBaseData(data)
            logReturn(handlerName, JsonHelper.toJson(resParam))
            function.YMWebUniReturn(resParam)
        }
    }

    override fun getBaseData(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            val resParam = WebUniSdk.getInstance(attachActivity).getBaseData(data)
            logReturn(handlerName, JsonHelper.toJson(resParam))
            function.YMWebUniReturn(resParam)
        }
    }

    /**
     * Replies success right after calling toLogin, which returns nothing, so the reply does not
     * depend on any login outcome; compare login below, which replies only from its listener.
     */
    override fun toLogin(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            WebUniSdk.getInstance(attachActivity).toLogin()
            logReturn(handlerName, JsonHelper.toJson(Unit))
            onSuccess(function, Unit)
        }
    }

    override fun refreshWebView(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            WebUniSdk.getInstance(attachActivity).refreshWebView()
            logReturn(handlerName, JsonHelper.toJson(Unit))
            onSuccess(function, Unit)
        }
    }

    override fun callPhone(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            WebUniSdk.getInstance(attachActivity).callPhone(data)
            logReturn(handlerName, JsonHelper.toJson(Unit))
            onSuccess(function, Unit)
        }
    }

    /**
     * Does not reply here; LoginCallBackListener holds the CallBackFunction, this instance and the
     * handler name so it can answer and log later.
     */
    override fun login(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            WebUniSdk.getInstance(attachActivity)
                .login(data, LoginCallBackListener(function, this@QfySdkImpl, handlerName))
        }
    }

    override fun checkUserId(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            val resParam = WebUniSdk.getInstance(attachActivity).checkUserId(data)
            logReturn(handlerName, JsonHelper.toJson(resParam))
            function.YMWebUniReturn(resParam)
        }
    }

    /**
     * log and tracking forward the page data to WebUniSdk and pass its return value back through
     * onSuccess rather than YMWebUniReturn.
     */
    override fun log(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            val resParam = WebUniSdk.getInstance(attachActivity).log(data)
            logReturn(handlerName, JsonHelper.toJson(resParam))
            onSuccess(function, resParam)
        }
    }

    override fun tracking(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            val resParam = WebUniSdk.getInstance(attachActivity).tracking(data)
            logReturn(handlerName, JsonHelper.toJson(resParam))
            onSuccess(function, resParam)
        }
    }

    /**
     * The project getters take no input; the page data is only logged, and the value from
     * WebUniSdk is returned through onSuccess.
     */
    override fun getBusProjectId(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            val resParam = WebUniSdk.getInstance(attachActivity).getBusProjectId()
            logReturn(handlerName, JsonHelper.toJson(resParam))
            onSuccess(function, resParam)
        }
    }

    override fun getProjectUuid(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            val resParam = WebUniSdk.getInstance(attachActivity).getProjectUuid()
            logReturn(handlerName, JsonHelper.toJson(resParam))
            onSuccess(function, resParam)
        }
    }

    override fun getProjectName(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            val resParam = WebUniSdk.getInstance(attachActivity).getProjectName()
            logReturn(handlerName, JsonHelper.toJson(resParam))
            onSuccess(function, resParam)
        }
    }

    override fun selectProject(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            // The CallBackFunction is handed to WebUniSdk, which then owns the reply; nothing is
            // logged on return here.
            WebUniSdk.getInstance(attachActivity).selectProject(data, function)
        }
    }

    override fun savePhotoToAlbum(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            // Null data is replaced by an empty string before parsing, so Gson never receives a
            // null input.
            val param = GsonUtil.gson.fromJson<SavePhotoToAlbumParam>(
                data ?: "", TypeToken.get(SavePhotoToAlbumParam::class.java).type
            )
            // Storage write permission is requested on the activity before saving; the parsed
            // param and the callback travel inside the granted and denied listener objects, which
            // reply to the page.
            reqPermissions(attachActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                onDenied = SavePhotoToAlbumDenied(function, this@QfySdkImpl, handlerName),
                onGranted = SavePhotoToAlbumGranted(this@QfySdkImpl, param, function, handlerName))
        }
    }

    override fun previewImage(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            WebUniSdk.getInstance(attachActivity).previewImage(data)
            logReturn(handlerName, JsonHelper.toJson(Unit))
            onSuccess(function, Unit)
        }
    }

    override fun chooseImage(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            val param = GsonUtil.gson.fromJson<ChooseImageParam>(
                data ?: "", TypeToken.get(ChooseImageParam::class.java).type
            )
            // Only album and camera source types produce sheet entries, in the order the page
            // lists them; other values are ignored, and a null sourceType skips the sheet and the
            // reply entirely.
            val sourceTypeList = param.sourceType
            sourceTypeList?.let {
                val sourceArray = mutableListOf<String>()
                for (sourceType in it) {
                    when {
                        StringUtils.equalsStr(sourceType, "album") -> {
                            sourceArray.add("相册选取")
                        }
                        StringUtils.equalsStr(sourceType, "camera") -> {
                            sourceArray.add("拍照上传")
                        }
                    }
                }
                // The labels matched in the click handler must equal those added above, since the
                // choice comes back as the label text; e.g. sourceType [camera, album] lists the
                // photo label first, and choosing it calls takePic.
                XPopup.Builder(attachActivity).isViewMode(true)
                    .asBottomList("", sourceArray.toTypedArray(), null) { _, choose ->
                        when (choose) {
                            "相册选取" -> {
                                chooseRes(false, param, function)
                            }
                            "拍照上传" -> {
                                takePic(function)
                            }
                        }
                    }.show()
            }
        }
    }

    /**
     * Same flow as chooseImage but with a different camera label: the album choice calls chooseRes
     * with isVideo true, and the camera choice records through takeVideo with the page's
     * maxDuration.
     */
    override fun chooseVideo(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            val param = GsonUtil.gson.fromJson<ChooseImageParam>(
                data ?: "", TypeToken.get(ChooseImageParam::class.java).type
            )
            val sourceTypeList = param.sourceType
            sourceTypeList?.let {
                val sourceArray = mutableListOf<String>()
                for (sourceType in it) {
                    when {
                        StringUtils.equalsStr(sourceType, "album") -> {
                            sourceArray.add("相册选取")
                        }
                        StringUtils.equalsStr(sourceType, "camera") -> {
                            sourceArray.add("拍摄")
                        }
                    }
                }
                XPopup.Builder(attachActivity).isViewMode(true)
                    .asBottomList("", sourceArray.toTypedArray(), null) { _, choose ->
                        when (choose) {
                            "相册选取" -> {
                                chooseRes(true, param, function)
                            }
                            "拍摄" -> {
                                takeVideo(param, function)
                            }
                        }
                    }.show()
            }
        }
    }

    override fun uploadFile(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            val uploadFileParam = GsonUtil.gson.fromJson<UploadFileParam>(
                data ?: "", TypeToken.get(UploadFileParam::class.java).type
            )
            // Delegates to the public uploadFile overload, which replies asynchronously through
            // UploadFileNextListener.
            uploadFile(uploadFileParam, function)
        }
    }

    override fun openLocation(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            WebUniSdk.getInstance(attachActivity).openLocation(data)
            onSuccess(function, Unit)
        }
    }

    override fun quit(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            attachActivity.finish()
            onSuccess(function)
        }
    }

    override fun share2Platform(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            // Besides the page data, share2Platform also receives the host activity.
            WebUniSdk.getInstance(attachActivity).share2Platform(data, attachActivity)
            onSuccess(function, Unit)
        }
    }

    override fun pay(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            WebUniSdk.getInstance(attachActivity).pay(data)
            onSuccess(function, Unit)
        }
    }

    override fun navigateToMiniProgram(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            val navigateToMiniProgram = WebUniSdk.getInstance(attachActivity).navigateToMiniProgram(data)
            // Success or failure depends only on the Boolean from WebUniSdk, and both outcomes are
            // logged.
            if (navigateToMiniProgram) {
                logReturn(handlerName, "success")
                onSuccess(function)
            } else {
                onFail(function, "唤起微信小程序失败")
                logReturn(handlerName, "fail")
            }
        }
    }

    override fun refreshUserPage(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            WebUniSdk.getInstance(attachActivity).refreshUserPage(data)
            onSuccess(function, Unit)
        }
    }

    override fun nativeTo(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            WebUniSdk.getInstance(attachActivity).nativeTo(data)
            onSuccess(function, Unit)
        }
    }

    /**
     * Asks for the runtime permissions behind the page's auth codes; an empty or null code list,
     * or one whose remaining codes map to no permission, is answered with success at once.
     */
    override fun getAuth(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            val h5Auth = GsonUtil.gson.fromJson<H5Auth>(
                data ?: "", TypeToken.get(H5Auth::class.java).type
            )
            if (ListUtils.isNotEmpty(h5Auth.authCodes)) {
                // 去掉 code 为 1001 的项
                for (i in h5Auth.authCodes!!.size - 1 downTo 0) {
                    // The loop runs from the last index down, so removing an item never shifts an
                    // index still to be visited; e.g. [1001, 5] keeps 5 at index 1, then removes
                    // 1001 at index 0, leaving [5].
                    if (1001 == h5Auth.authCodes!![i]) {
                        h5Auth.authCodes?.remove(h5Auth.authCodes!![i])
                    }
                }
                // The permission list is computed from the same codes twice, once for the
                // emptiness check and once for the request, which goes through the fragment rather
                // than the activity.
                if (ListUtils.isNotEmpty(PermissionEnum.getPermissionList(h5Auth.authCodes))) {
                    reqPermissions(currentFragment,
                        *PermissionEnum.getPermissionList(h5Auth.authCodes).toTypedArray(),
                        onDenied = GetAuthDenied(function, this@QfySdkImpl, handlerName),
                        onGranted = GetAuthGranted(function, this@QfySdkImpl, handlerName))
                } else {
                    onSuccess(function)
                    logReturn(handlerName, "success")
                }
            } else {
                onSuccess(function)
                logReturn(handlerName, "success")
            }
        }
    }

    override fun logout(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            // Replies success first, while the page and bridge are still alive, then clears the
            // login flag and user info, opens the login screen and finishes the other activities.
            onSuccess(function)
            UserMgr.getInstance().setIsLogin(false)
            UserMgr.getInstance().clearUserInfo()
            MainJumpUtils.jumpToLoginActivity(currentFragment.requireContext())
            ActivityUtils.finishAllActivitiesExceptNewest()
        }
    }

    override fun setNavigationBar(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            val navigationBarData = GsonUtil.gson.fromJson<NavigationBarData>(
                data ?: "", TypeToken.get(NavigationBarData::class.java).type
            )
            // Forwards the parsed bar settings to whichever subscriber handles SET_NAVIGATION_BAR
            // and replies without waiting for it; unlike the other handlers, the incoming data is
            // logged after the reply.
            EventBus.getDefault().post(EventMessage(EventBusTag.JSBridge.SET_NAVIGATION_BAR, navigationBarData))
            onSuccess(function)
            logParam(handlerName, data)
        }
    }

    override fun switchTab(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            val h5SkipTab = GsonUtil.gson.fromJson<H5SkipTab>(
                data ?: "", TypeToken.get(H5SkipTab::class.java).type
            )
            // The reply is deferred to the event callback, so the page gets success only if a
            // subscriber of H5_TO_SWITCH_TAB invokes onCallbackData.
            val eventMessage = EventMessage<Any?>(EventBusTag.JSBridge.H5_TO_SWITCH_TAB)
            eventMessage.data = h5SkipTab.position
            eventMessage.setEventCallback(object : EventCallback {
                override fun onCallbackData(obj: Any?) {
                    // Before replying, finishes every activity except MainActivity.
                    ActivityUtils.finishOtherActivities(MainActivity::class.java, true)
                    onSuccess(function)
                }
            })
            EventBus.getDefault().post(eventMessage)
        }
    }

    override fun getLocation(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            // The location result arrives later through LocationCallBackListener; inside this
            // lambda, this refers to the enclosing QfySdkImpl, the same instance other handlers
            // pass as this@QfySdkImpl.
            WebUniSdk.getInstance(attachActivity)
                .getLocation(LocationCallBackListener(function, this, handlerName))
        }
    }

    override fun scanQRCode(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            // Scanning starts at once when the camera is already granted; otherwise the request
            // goes through PermissionEnum, using the same code-to-permission mapping as getAuth,
            // and the outcome is left to the two listener objects.
            if (!checkPermission(arrayOf(Manifest.permission.CAMERA))) {
                val permissionListInt = ArrayList<Int>()
                permissionListInt.add(PermissionEnum.CAMERA.code)
                reqPermissions(currentFragment,
                    *PermissionEnum.getPermissionList(permissionListInt).toTypedArray(),
                    onDenied = ScanPermissionDenied(function, this@QfySdkImpl, handlerName),
                    onGranted = ScanPermissionGranted(this@QfySdkImpl, function))
            } else {
                toScan(function)
            }
        }
    }

    /**
     * Requires the host fragment to be a MyWebViewFragment, and the cast throws ClassCastException
     * otherwise; chooseRes, takePic and takeVideo rely on the same cast. The scan result goes to
     * ToScanResultCallback together with the original callback.
     */
    internal fun toScan(function: CallBackFunction) {
        (currentFragment as MyWebViewFragment).launchIntent(ScanMgr.getInstance().getScanIntent(currentFragment.requireContext()),
            ToScanResultCallback(function,
                this@QfySdkImpl))
    }

    /**
     * Returns true only when every listed permission is granted, and an empty array yields true.
     * The loop keeps checking after the first denial, but the result cannot change back.
     */
    private fun checkPermission(permissionStr: Array<String>): Boolean {
        var b = true
        for (permission in permissionStr) {
            if (ContextCompat.checkSelfPermission(currentFragment.requireContext(),
                    permission) != PackageManager.PERMISSION_GRANTED
            ) { // 没有授予该权限
                b = false
            }
        }
        return b
    }

    private fun chooseRes(
        isVideo: Boolean, chooseImageParam: ChooseImageParam, function: CallBackFunction,
    ) {
        // PermissionX shows an explanation dialog for denied permissions and a settings dialog
        // when they are permanently denied; only a full grant opens the picker.
        PermissionX.init(attachActivity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList,
                    "本应用需要您同意以下权限才可正常使用",
                    "确定",
                    "取消")
            }.onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList,
                    "您需要在设置中手动允许以下必要的权限",
                    "确定",
                    "取消")
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    val intent = Intent(attachActivity, PickerActivity::class.java)
                    intent.putExtra(PickerActivity.SELECT_MODE,
                        if (isVideo) PickerActivity.PICKER_VIDEO else PickerActivity.PICKER_IMAGE)
                    // Resulting limit: a missing or zero count becomes 1 and any other count is
                    // passed as is, e.g. count 9 allows nine images.
                    if (chooseImageParam.count != null) {
                        val count = chooseImageParam.count
                        if (count == null || count != 0) {
                            // count为0不传值，默认传1
                            intent.putExtra(PickerActivity.MAX_SELECT_COUNT, chooseImageParam.count)
                        } else {
                            intent.putExtra(PickerActivity.MAX_SELECT_COUNT, 1)
                        }
                    } else {
                        intent.putExtra(PickerActivity.MAX_SELECT_COUNT, 1)
                    }
                    // 视频只能单选
                    if (isVideo) {
                        // Placed after the count logic so this value overwrites whatever limit was
                        // set above.
                        intent.putExtra(PickerActivity.MAX_SELECT_COUNT, 1)
                    }
                    (currentFragment as MyWebViewFragment).launchIntent(intent,
                        ChooseResResultCallback(function, isVideo, this@QfySdkImpl))
                } else {
                    // On denial the page gets a failure message, and the log uses the method name
                    // because this helper receives no handler name.
                    onFail(function, "获取权限失败")
                    logReturn("chooseRes", "获取权限失败")
                }
            }
    }

    private fun takePic(function: CallBackFunction) {
        // Photo capture needs both camera and storage permissions; TakePicResultCallback turns the
        // activity result into the reply.
        PermissionX.init(attachActivity)
            .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList,
                    "本应用需要您同意以下权限才可正常使用",
                    "确定",
                    "取消")
            }.onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList,
                    "您需要在设置中手动允许以下必要的权限",
                    "确定",
                    "取消")
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    val takePhotoActivity = Intent(attachActivity, TakePhotoActivity::class.java)
                    (currentFragment as MyWebViewFragment).launchIntent(takePhotoActivity,
                        TakePicResultCallback(function, this@QfySdkImpl))
                } else {
                    onFail(function, "获取权限失败")
                    logReturn("takePic", "获取权限失败")
                }
            }
    }

    private fun takeVideo(chooseImageParam: ChooseImageParam, function: CallBackFunction) {
        // Video capture additionally needs audio recording permission.
        PermissionX.init(attachActivity).permissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE).onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(deniedList,
                "本应用需要您同意以下权限才可正常使用",
                "确定",
                "取消")
        }.onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(deniedList,
                "您需要在设置中手动允许以下必要的权限",
                "确定",
                "取消")
        }.request { allGranted, _, _ ->
            if (allGranted) {
                val intent = Intent(attachActivity, CaptureActivity::class.java)
                // maxDuration from the page is passed unchanged and may be null.
                intent.putExtra("video_max_duration", chooseImageParam.maxDuration)
                (currentFragment as MyWebViewFragment).launchIntent(intent,
                    TakeVideoResultCallback(function, this@QfySdkImpl))
            } else {
                onFail(function, "获取权限失败")
                logReturn("takeVideo", "获取权限失败")
            }
        }
    }

    fun uploadFile(uploadFileParam: UploadFileParam, function: CallBackFunction) {
        Log.i("Thresh", "开始上传")
        // Builds a multipart form on an RxJava IO thread and delivers the response body text on
        // the main thread to UploadFileNextListener. An exception thrown inside create, including
        // one from execute, goes to the subscriber's error path instead of onNext.
        Observable.create { emitter: io.reactivex.rxjava3.core.ObservableEmitter<String> ->
            val okHttpClient = OkHttpClient().newBuilder()
                .readTimeout(uploadFileParam.timeout ?: 60000, TimeUnit.MILLISECONDS).build()
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            // A non-empty files list takes precedence and the single filePath is then ignored;
            // entries without a path are skipped, and a missing field name becomes an empty
            // string.
            if (ListUtils.isNotEmpty(uploadFileParam.files)) {
                uploadFileParam.files!!.forEach { fileInfo ->
                    fileInfo.filePath?.let {
                        val file = File(it)
                        builder.addFormDataPart(fileInfo.name ?: "",
                            file.name,
                            asProgressRequestBody(file,
                                "application/octet-stream".toMediaTypeOrNull(),
                                uploadFileParam.uuid))
                    }
                }
            } else {
                uploadFileParam.filePath?.let {
                    val file = File(it)
                    builder.addFormDataPart(uploadFileParam.name ?: "",
                        file.name,
                        asProgressRequestBody(file,
                            "application/octet-stream".toMediaTypeOrNull(),
                            uploadFileParam.uuid))
                }
            }
            // Plain text fields follow the file parts, and null values are sent as empty strings.
            uploadFileParam.formData?.let { formData ->
                formData.keys.forEach { keyStr ->
                    builder.addFormDataPart(keyStr, formData[keyStr] ?: "")
                }
            }
            // OkHttp refuses to build a multipart body with no parts, so a request with neither
            // files nor form data fails here and reaches the error path.
            val requestBody = builder.build()
            var result = ""
            // Without a url no call is made, and an empty string is emitted as the result.
            uploadFileParam.url?.let { urlStr ->
                val request = Request.Builder().url(urlStr).method("POST", requestBody)
                uploadFileParam.header?.let {
                    it.keys.forEach { keyStr ->
                        request.addHeader(keyStr, it[keyStr] ?: "")
                    }
                }
                val call = okHttpClient.newCall(request.build())
                // execute blocks, which is why the whole emitter runs on Schedulers.io(); only the
                // body text is kept, not the status code.
                val response = call.execute()
                response.body?.string()?.let {
                    result = it
                }
            }
            emitter.onNext(result)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(CustomSubscriber(UploadFileNextListener(function, this)))
    }

    private fun asProgressRequestBody(
        file: File, contentType: MediaType? = null, uuid: String?,
    ): RequestBody {
        // The file is tagged with the upload uuid, or an empty string when none is given.
        // contentType must be non-null because of the assertion; the octet-stream type parsed by
        // the callers satisfies this.
        return ProgressRequestBody(contentType!!, file, uuid ?: "")
    }

    /**
     * The arrow direction marks data coming from the page; logReturn below uses the opposite arrow
     * for data sent back.
     */
    fun logParam(jsFun: String, data: String?) = XBuglyLodUtils.d("WebSdk <--- $jsFun: $data")

    fun logReturn(jsFun: String, data: String?) = XBuglyLodUtils.d("WebSdk ---> $jsFun: $data")

    /**
     * Runs an HTTP request on behalf of the page and replies through RequestNextListener with a
     * RequestEntity holding the status code, body text and the map key of the call.
     */
    override fun request(handlerName: String) {
        commonRegisterHandler(handlerName) { data, function ->
            logParam(handlerName, data)
            // Parsed with fastjson here, while the other handlers parse with Gson.
            val requestParam = JSON.parseObject(data, RequestParam::class.java)
            Observable.create { emitter: io.reactivex.rxjava3.core.ObservableEmitter<RequestEntity> ->
                val okHttpClient = OkHttpClient().newBuilder()
                    .connectTimeout(60000, TimeUnit.MILLISECONDS)
                    .readTimeout(requestParam.timeout ?: 60000, TimeUnit.MILLISECONDS).build()
                var result = ""
                XBuglyLodUtils.d("request url = ${requestParam.url} formData = ${requestParam.data}")
                val rqEntity = RequestEntity()
                // Exceptions are caught and logged, so the subscriber always receives an entity;
                // after a failure its fields hold only what was set before the error, e.g. none
                // when execute throws.
                try {
                    requestParam.url?.let { urlStr ->
                        // 默认post
                        val method = requestParam.method ?: "post"
                        // Upper-casing with Locale.ROOT makes the match case-insensitive without
                        // locale-specific rules, so get and Get both become GET.
                        val methodStr = method.uppercase(Locale.ROOT)
                        // Only POST and GET are built; any other method gives a null builder, the
                        // header and call steps are skipped, and an empty entity is returned.
                        val requestBuilder = when {
                            methodStr == "POST" -> {
                                // POST always sends the data as a JSON UTF-8 body, with an empty
                                // body when data is missing; GET sends no body and ignores data.
                                Request.Builder().url(urlStr).post(RequestBody.create(
                                    "application/json; charset=utf-8".toMediaTypeOrNull(),
                                    requestParam.data ?: ""))
                            }
                            methodStr == "GET" -> {
                                XBuglyLodUtils.d("request url = ${requestParam.url}")
                                Request.Builder().url(urlStr).get()
                            }
                            else -> null
                        }
                        requestParam.header?.let {
                            it.keys.forEach { keyStr ->
                                requestBuilder?.addHeader(keyStr, it[keyStr] ?: "")
                            }
                        }
                        requestBuilder?.build()?.let {
                            val call = okHttpClient.newCall(it)
                            // The key starts with the activity hash so cancelRequest can find
                            // every call of that activity by prefix, and the random UUID keeps
                            // keys unique; e.g. hash 12345 gives a key beginning with 12345,
                            // followed by the UUID text.
                            val key: String = attachActivity.hashCode()
                                .toString() + "" + UUID.randomUUID()
                            // Stored before execute so the call can be cancelled while it is still
                            // blocking; a cancelled call throws from execute and lands in the
                            // catch block.
                            requestMap[key] = call
                            val response = call.execute()
                            response.body?.string()?.let {
                                result = it
                            }
                            // The status code is recorded whatever its value, so error responses
                            // such as 404 still reach the page as data rather than as an
                            // exception.
                            rqEntity.code = response.code
                            rqEntity.data = result
                            rqEntity.key = key
                            XBuglyLodUtils.d("request response $response  $result")
                        }
                    }
                } catch (e: Exception) {
                    XBuglyLodUtils.d("request方法异常 ${e.message}")
                }
                emitter.onNext(rqEntity)
                emitter.onComplete()
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(CustomSubscriber(RequestNextListener(this, function, handlerName)))
        }

    }

    companion object {
        /**
         * Shared by every instance, so calls from all hosts live in one map; ConcurrentHashMap
         * lets IO threads add entries while the main thread iterates or removes.
         */
        internal val requestMap = ConcurrentHashMap<String, Call>()

        /**
         * Cancels and forgets every call whose key starts with the given activity hash;
         * ConcurrentHashMap iteration does not throw on the removals made inside the loop.
         */
        fun cancelRequest(actHash: Int) {
            for ((key, value) in requestMap) {
                if (key.startsWith(actHash.toString())) {
                    value.cancel()
                    requestMap.remove(key)
                }
            }
        }
    }
}
