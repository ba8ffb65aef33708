/*
 * Base activity that adds single-toast display, a non-cancelable loading dialog, keyboard hiding
 * on outside taps and the QR scan flow. A scan from ScanMgr enters through onActivityResult.
 * scanResult routes it by prefix, and onRequestScanResult sends server-bound codes through the
 * progress transformer. onScanResult then dispatches the returned ScanResult by type code to
 * login, joining an enterprise or adding an app. device_imei and isShowKeyboard are plain fields
 * that the permission callback and the layout listener overwrite.
 */
package com.telvonex.android.tjmhjygd.app.main.base

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.telephony.TelephonyManager
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.MainJumpUtils
import com.telvonex.android.tjmhjygd.app.main.config.Constant
import com.telvonex.android.tjmhjygd.app.main.enterprise.EnterpriseJumpUtils
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseInto
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.Origin
import com.telvonex.android.tjmhjygd.app.main.network.MySubscriberType
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyCustomSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyProgressSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MySubscriberOnNextListener
import com.telvonex.android.tjmhjygd.app.main.scan.ScanLoginActivity
import com.telvonex.android.tjmhjygd.app.main.scan.entity.ScanResult
import com.telvonex.android.tjmhjygd.base.BaseActivity
import com.telvonex.android.tjmhjygd.base.BasePresenter
import com.telvonex.android.tjmhjygd.common.model.EventBusTag
import com.telvonex.android.tjmhjygd.common.model.EventMessage
import com.telvonex.android.tjmhjygd.network.RequestBusiness
import com.telvonex.android.tjmhjygd.utils.ScanMgr
import com.telvonex.android.tjmhjygd.utils.XUtils
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.prirevio.framework.base.BaseView
import com.prirevio.framework.configs.AppConfig.BASE_URL

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus

abstract class XBaseActivity<T : BasePresenter<out BaseView>> : BaseActivity<T>() {
    /**
     * 是否显示键盘
     */
    var isShowKeyboard = false

    /**
     * Filled either from TelephonyManager.deviceId after the phone-state permission is granted, or
     * from XUtils.getUniqueId when it is already held; it stays empty otherwise.
     */
    var device_imei = ""
    var mDialog: Dialog? = null
    private var mToast: Toast? = null

    /**
     * Cancels the previous toast first, so quick successive calls replace the message instead of
     * queuing several toasts.
     */
    fun showToast(stringId: Int) {
        if (mToast != null) {
            mToast!!.cancel()
        }
        mToast = Toast.makeText(this, stringId, Toast.LENGTH_SHORT)
        mToast?.show()
    }

    fun showToast(msg: String?) {
        if (mToast != null) {
            mToast!!.cancel()
        }
        mToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
        mToast?.show()
    }

    /**
     * Each call creates a new dialog and overwrites mDialog, so hideLoadingDialog dismisses only
     * the one created last.
     */
    open override fun showLoadingDialog() {
        mDialog = Dialog(this, R.style.x_base_progress_dialog)
        // 加载布局文件
        mDialog!!.setContentView(R.layout.layout_base_loading)
        // 设置点击布局外其他地方是否让对话框消失，false表示不消失，true表示消失
        mDialog!!.setCancelable(false)
        // 设置窗口内部透明
        mDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog!!.show()
    }

    override fun hideLoadingDialog() {
        mDialog?.dismiss()
    }

    override fun onCustomNeed() {
        super.onCustomNeed()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            Constant.REQUEST_PHONE_STATE -> {
                // Only a single-permission result that was granted reads the device id; a denial
                // or an empty grantResults from a cancelled request leaves device_imei unchanged.
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val manager =
                        this@XBaseActivity.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
                    device_imei = manager.deviceId
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results from the scanner request are handled; other codes and cancelled
        // scans are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ScanMgr.REQUEST_CODE_SCAN -> {
                    val scanResult = ScanMgr.getInstance().originalScanInfo(
                        this,
                        data
                    )
                    scanResult(scanResult)
                }
            }
        }
    }

    /**
     * Prefix order matters: a code starting with BASE_URL goes to the server even though it would
     * also pass the http check. Other http links open in the bridge screen, and any remaining text
     * except yky-prefixed content is only shown as a toast.
     */
    fun scanResult(result: String) {
        XLog.d("二维码扫描结果：$result")
        if (result.startsWith(BASE_URL)) {
            // Strips the base address so only the relative path is sent; with a 30-character
            // BASE_URL, substring(30) keeps everything after it.
            val httpUrl = result.substring(BASE_URL.length)
            onRequestScanResult(httpUrl, XUtils.getUniqueId(this@XBaseActivity))
        } else {
            if (result.startsWith("http")) {
                MainJumpUtils.jumpToBridgeActivity(this, "", result, 0)
            } else if (result.startsWith("yky")) {
                // yky 开头的内容不作处理
            } else {
                showToast(result)
            }
        }
    }

    /**
     * Sends the relative path and device id to the scan endpoint. Success goes to onScanResult.
     * Failure shows a toast of code and message; for example, code 500 with a null message shows
     * "500,null".
     */
    fun onRequestScanResult(httpUrl: String?, deviceImei: String?) {
        val observable = RequestBusiness.instance.api.onScanRequest(httpUrl, deviceImei)
        val type: MySubscriberType = MySubscriberType.PROGRESS_SUBSCRIBER
        val listener: MySubscriberOnNextListener<ScanResult?> = object : MySubscriberOnNextListener<ScanResult?>() {
            override fun onNext(result: ScanResult?) {
                onScanResult(result)
            }

            override fun onError(code: Int, e: Throwable?, data: ScanResult?): Boolean {
                showToast(code.toString() + "," + e?.message)
                return true
            }
        }
        // With type set to PROGRESS_SUBSCRIBER, the first branch runs:
        // RequestScanProgressTransformer maps the response and delivers it to MyProgressSubscriber
        // on the main thread.
        when (type) {
            MySubscriberType.PROGRESS_SUBSCRIBER -> {
                val subscriber = MyProgressSubscriber(listener, this)
                observable.compose(RequestScanProgressTransformer).subscribeWith(subscriber)
            }
            MySubscriberType.CUSTOM_SUBSCRIBER -> {
                val subscriber = MyCustomSubscriber(listener)
                observable.compose(RequestScanCustomTransformer).subscribeWith(subscriber)
            }
            else -> {}
        }
    }

    /**
     * 扫码添加应用
     *
     * @param appUuid 应用uuid
     */
    fun onScanAddApp(appUuid: String?) {
        // Follows the same request pattern as onRequestScanResult with its own transformers; on
        // success a toast confirms, and an EventMessage tagged REFRESH_WORK_SPACE is posted on the
        // default EventBus.
        val observable = RequestBusiness.instance.api.scanAddApp(appUuid)
        val type: MySubscriberType = MySubscriberType.PROGRESS_SUBSCRIBER
        val listener: MySubscriberOnNextListener<Any> = object : MySubscriberOnNextListener<Any>() {
            override fun onNext(result: Any?) {
                showToast("应用添加成功")
                EventBus.getDefault().post(EventMessage<Any?>(EventBusTag.REFRESH_WORK_SPACE))
            }

            override fun onError(code: Int, e: Throwable?, data: Any?): Boolean {
                showToast(code.toString() + "," + e?.message)
                return true
            }
        }
        when (type) {
            MySubscriberType.PROGRESS_SUBSCRIBER -> {
                val subscriber = MyProgressSubscriber(listener, this)
                observable.compose(ScanAddAppProgressTransformer).subscribeWith(subscriber)
            }
            MySubscriberType.CUSTOM_SUBSCRIBER -> {
                val subscriber = MyCustomSubscriber(listener)
                observable.compose(ScanAddAppCustomTransformer).subscribeWith(subscriber)
            }
            else -> {}
        }
    }

    /**
     * Asks for READ_PHONE_STATE when it is missing, in which case the device id arrives later in
     * onRequestPermissionsResult; if the permission is already granted, the id is filled at once
     * from XUtils.getUniqueId.
     */
    private fun checkPhoneStateManifest() {
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.READ_PHONE_STATE), Constant.REQUEST_PHONE_STATE
            )
        } else {
            device_imei = XUtils.getUniqueId(this)
        }
    }

    /**
     * A null result ends here silently; otherwise the type code picks the action, and unknown
     * codes do nothing.
     */
    fun onScanResult(result: ScanResult?) {
        if (result == null) {
            return
        }
        XLog.e(Gson().toJson(result))
        when (result.qrcodeTypeCode) {
            "10000001" -> { //扫码登录
                val intent = Intent(this, ScanLoginActivity::class.java)
                intent.putExtra("qrUuid", result.qrcodeData.qrUuid)
                startActivity(intent)
            }
            "10000002" -> { //加入企业
                val into = EnterpriseInto()
                into.qrUuid = result.qrcodeData.qrUuid
                into.enterpriseUuid = result.qrcodeData.enterpriseUuid
                into.orgBusinessUuid = result.qrcodeData.orgBusinessUuid
                // Copies the three identifiers from qrcodeData into an EnterpriseInto and opens
                // the join screen marked as coming from a scan.
                EnterpriseJumpUtils.jumpToJoinEnterpriseActivity(this, Origin.scan, into)
            }
            "10000007" -> onScanAddApp(result.qrcodeData.appUuid)
        }
    }

    /**
     * On ACTION_DOWN the keyboard is hidden first when XUtils.isShouldHideInput approves for the
     * focused view, and then normal dispatch runs. For every other action the window's view
     * hierarchy gets the event first, and onTouchEvent runs only if nothing consumed it;
     * super.dispatchTouchEvent is not called on that path.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (XUtils.isShouldHideInput(v, ev)) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
                // onSoftInputHide is empty here, and it fires only on this touch path, not when
                // hideSoftKeyboard is called.
                onSoftInputHide()
            }
            return super.dispatchTouchEvent(ev)
        }
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    /**
     * 软键盘隐藏时回调
     */
    fun onSoftInputHide() {}

    /**
     * 隐藏软键盘
     *
     * @param commentText 输入框
     */
    fun hideSoftKeyboard(commentText: EditText) {
        val imm = this@XBaseActivity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(commentText.windowToken, 0)
    }

    /**
     * 显示软键盘
     *
     * @param commentText 输入框
     */
    fun showSoftKeyboard(commentText: EditText) {
        // The Timer runs the task with zero delay on its own background thread, so
        // ShowSoftKeyboardTask executes off the main thread; cancelling after the single run lets
        // that thread end.
        val timer = Timer()
        val task = ShowSoftKeyboardTask(commentText)
        timer.schedule(object : TimerTask() {
            override fun run() {
                task.run()
                timer.cancel()
            }
        }, 0)
    }

    //--------------------------------- 软键盘弹出/收回事件监听 Start ---------------------------------
    private fun setListenerToRootView() {
        // The global layout listener recomputes isShowKeyboard on every layout pass of the content
        // view, which is when a change in the visible frame shows up.
        val rootView = window.decorView.findViewById<View>(android.R.id.content)
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            isShowKeyboard = isKeyboardShown(rootView)
        }
    }

    private fun isKeyboardShown(rootView: View): Boolean {
        // At density 2.75 the threshold is 275 px. With rootView.bottom at 2200 and a visible
        // frame bottom of 1400, the difference of 800 counts as keyboard shown, while any gap of
        // 275 px or less does not.
        val SOFT_KEYBOARD_MIN_HEIGHT = 100
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        val dm = rootView.resources.displayMetrics
        /* heightDiff = rootView height - status bar height (r.top) - visible frame height (r.bottom - r.top) */
        val heightDiff = rootView.bottom - r.bottom
        /* Threshold size: dp to pixels, multiply with display density */
        return heightDiff > SOFT_KEYBOARD_MIN_HEIGHT * dm.density
    }
    //--------------------------------- 软键盘弹出/收回事件监听 End ---------------------------------
}
