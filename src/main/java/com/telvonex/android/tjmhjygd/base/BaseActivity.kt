/*
 * Base for the app's screens: it wraps each subclass layout in a shared frame with a status-bar
 * spacer, title bar, menu, loading bar, error panel and empty panel, and it runs a fixed start-up
 * sequence. onCreate sets the content and lets the subclass read its intent. It then creates and
 * attaches the presenter, registers EventBus when asked, and calls initView, onCustomNeed and
 * execute in that order; onDestroy undoes the stack, binding, EventBus and presenter steps.
 * Presenters report back through the BaseView methods here, and network failures with session
 * codes end in loginOut, which clears the user and opens the login screen.
 */
package com.telvonex.android.tjmhjygd.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import butterknife.ButterKnife
import butterknife.Unbinder

import com.bigkoo.alertview.AlertView
import com.bigkoo.alertview.OnItemClickListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.MainJumpUtils
import com.telvonex.android.tjmhjygd.app.main.network.MySubscriberType
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyCustomSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyProgressSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MySubscriberOnNextListener
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr
import com.telvonex.android.tjmhjygd.network.RequestBusiness
import com.prirevio.framework.request.retrofit.AppErrorCode
import com.prirevio.framework.view.FancyToast
import com.telvonex.android.tjmhjygd.utils.WebUniSdk.WebUniSdk
import com.telvonex.android.tjmhjygd.utils.XBuglyLodUtils
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.prirevio.framework.base.BaseView
import com.prirevio.framework.manager.ActivityStackManager
import com.prirevio.framework.utils.StringUtils
import com.prirevio.framework.utils.android.DialogUtils
import com.prirevio.framework.utils.android.SharedPreferencesUtils
import com.prirevio.framework.utils.android.ToastUtils
import com.prirevio.framework.view.view.progress.ProgressBarLayout
import com.prirevio.statistics.SCDataManagerUtils

import io.dcloud.feature.sdk.DCUniMPSDK

import org.greenrobot.eventbus.EventBus

abstract class BaseActivity<T : BasePresenter<out BaseView>> : AppCompatActivity(),
    BaseView {
    /**
     * Views of the shared activity_base frame. setContentView(int) looks them up, and most helpers
     * below dereference them with !!, so those helpers must run after that call.
     */
    private var mRelLayoutBase: RelativeLayout? = null
    private var mFraLayoutContent: FrameLayout? = null
    private var mFraLayoutHeadView: View? = null
    private var imageBack: ImageView? = null
    private var backView: RelativeLayout? = null
    private var titleBarLine: TextView? = null
    private var mViewStatus:View? = null
    private var titleTV: TextView? = null
    private var menuTV: TextView? = null
    private var menuLayout: LinearLayout? = null
    private var menuIV: ImageView? = null
    fun getMenuIcon(): Int {
        return menuIcon
    }

    /**
     * Stores the icon and shows the menu area; the text label stays visible only when the id is 0.
     * Needs menuLayout, which setContentView(int) finds.
     */
    fun setMenuIcon(value: Int) {
        menuIcon = value
        menuLayout!!.setVisibility(View.VISIBLE)
        menuTV?.setVisibility(if (menuIcon == 0) View.VISIBLE else View.GONE)
        menuIV?.setVisibility(View.VISIBLE)
        menuIV?.setImageResource(menuIcon)
    }

    /**
     * Drawable resource id of the menu icon. 0, the default, means the menu shows the getMenuTitle
     * text instead, as setMenu decides.
     */
    private var menuIcon = 0
    /**
     * Color resource id, resolved with getColor in setMenu.
     */
    val menuColor: Int = R.color.blue
    private var mLoadingBar: ProgressBarLayout? = null
    /**
     * Set again by every setContentView overload and released in onDestroy.
     */
    var unbinder: Unbinder? = null
    private var errorTV: TextView? = null
    private var emptyTV: TextView? = null

    /**
     * 获取加载错误布局对象
     */
    protected var errorLayout: RelativeLayout? = null
        private set
    private var emptyLayout: RelativeLayout? = null

    /**
     * 获取Presenter
     */
    protected lateinit var presenter: T
        private set

    /**
     * 获取Activity布局id
     *
     * @return
     */
    protected abstract fun getLayoutId(): Int

    /**
     * 创建Presenter
     *
     * @return 创建Presenter
     */
    protected abstract fun createPresenter(): T

    /**
     * 逻辑入口
     */
    protected abstract fun execute()

    /**
     * 获取Intent
     *
     * @param intent
     */
    protected abstract fun getData(intent: Intent): Boolean
    /**
     * 初始化控件
     */
    protected abstract fun initView()
    /**
     * 是否需要显示状态栏
     */
    open fun isNeedStatusBar(): Boolean {
        return true
    }

    /**
     * 是否需要显示标题栏底部线
     */
    open fun isShowTitleBarLine(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {// 状态栏透明化
        if (isNeedStatusBar()) {
            setStatusBar()
        }
        super.onCreate(savedInstanceState)
        // Pushed before any early return; onDestroy pops it, and onDestroy also runs after the
        // finish() in the failed-intent path below.
        ActivityStackManager.getActivityStackManager().pushActivity(this)//设置所有activity控制器
        setContentView(getLayoutId())//设置setContentView
        val intent = intent
        // getData runs after the layout is set, so it may read views, and before the presenter
        // exists. Returning false shows onIntentError's toast and finishes, without creating the
        // presenter, registering EventBus or calling initView and execute.
        if (!getData(intent)) {
            onIntentError()
            finish()
            return
        }
        XBuglyLodUtils.d("当前页面 onCreate ： " + javaClass.simpleName)
        // The presenter is created after getData has succeeded. attachView(this) here is paired
        // with detachView in onDestroy.
        presenter = createPresenter()
        if (presenter != null) {
            presenter!!.attachView(this)
        }
        if (isUseEventBus()) {
            EventBus.getDefault().register(this)
        }
        // Views are prepared before execute starts its work, and execute is also the entry point
        // that the error panel's retry click calls again.
        initView()
        onCustomNeed()
        execute()
        uniListener()
    }

    private fun uniListener() {
        // Every activity that finishes onCreate, and again on each resume, registers this callback
        // on the SDK instance and passes itself to WebUniSdk, so a destroyed page is not kept.
        DCUniMPSDK.getInstance().setOnUniMPEventCallBack { appid, event, data, callback ->
            WebUniSdk.Factory.getInstance(this@BaseActivity)
                .dealUniEvent(appid, event, data, callback)
        }
    }

    open fun onIntentError() {
        Toast.makeText(applicationContext, "无数据", Toast.LENGTH_SHORT).show()
    }

    /**
     * 设置状态栏透明化适配问题
     */
    private fun setStatusBar() {
        // The decor view's listener applies the default inset handling first, then reports the top
        // system inset as 0 while keeping left, right and bottom. For example, insets (0, 63, 0,
        // 126) become (0, 0, 0, 126), so nothing pads the content below the status bar and it
        // draws under the transparent bar.
        val window = window
        val decorView = window.decorView
        decorView.setOnApplyWindowInsetsListener { v, insets ->
            val defaultInsets = v.onApplyWindowInsets(insets)
            defaultInsets.replaceSystemWindowInsets(
                defaultInsets.systemWindowInsetLeft, 0,
                defaultInsets.systemWindowInsetRight, defaultInsets.systemWindowInsetBottom
            )
        }
        // Asks for a fresh inset pass so the listener takes effect on the first layout.
        ViewCompat.requestApplyInsets(decorView)
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent) // 设置状态栏背景透明
    }

    /**
     * 设置状态栏颜色为透明
     */
    open fun onCustomNeed() {
        // Called once from onCreate after initView. Overriding it replaces this ImmersionBar
        // setup, which comes after the one done in setContentView(int).
        ImmersionBar.with(this).statusBarColorInt(Color.TRANSPARENT).init()
    }

    fun onCustomized() {}
    /**
     * The null checks make this do nothing for views that were never found, for example after a
     * View-based setContentView overload.
     */
    open fun setMenuEnable(enable: Boolean) {
        if (menuTV != null) {
            menuTV!!.isEnabled = enable
        }
        if (menuIV != null) {
            menuIV!!.isEnabled = enable
        }
    }
    /**
     * 处理网络异常
     *
     * @param e                  异常
     * @param isShowErrorLayout true：显示全屏错误布局，false ： 使用自定义错误布局
     */
    fun dealNetError(code: Int, e: Throwable?, isShowErrorLayout: Boolean) {
        // Codes 403, AppErrorCode.LOGOUT and AppErrorCode.REFRESH_TOKEN end the session in both
        // modes. Full-screen mode then only toasts a re-login hint, and other codes fill the error
        // panel, whose click retries execute. Custom mode always toasts the exception message and
        // passes the code to onCustomError. e is dereferenced on every path except the full-screen
        // session path, so callers pass a non-null throwable.
        if (isShowErrorLayout) {
            if (code == 403 || code == AppErrorCode.LOGOUT || code == AppErrorCode.REFRESH_TOKEN) {
                loginOut()
                ToastUtils.showShort("登陆失效，请重新登陆~")
            } else {
                showError("错误信息（" + e!!.message + "），点击刷新")
            }
        } else {
            if (code == 403 || code == AppErrorCode.LOGOUT || code == AppErrorCode.REFRESH_TOKEN) {
                loginOut()
            }
            // The empty-string prefix turns a null message into the text "null".
            FancyToast.makeText(this, "" + e!!.message, Toast.LENGTH_LONG, FancyToast.ERROR, false)
                .show()
            onCustomError(code)
        }
    }

    /**
     * 处理网络异常
     *
     * @param e 异常
     */
    override fun dealNetError(code: Int, e: Throwable?) {
        // Presenters that call the BaseView method get custom mode: a toast plus onCustomError,
        // with no full-screen panel.
        dealNetError(code, e, false)
    }

    /**
     * 处理自定义自定义异常信息
     */
    protected open fun onCustomError(code: Int) {}

    /**
     * 登出
     */
    protected fun loginOut() {
        // Reads the device id and the value stored under registrationId (an empty string when
        // nothing was saved). It then sends the logout request through LogoutProgressTransformer
        // to a progress subscriber whose onNext ignores the result.
        val uuid = DeviceUtils.getUniqueDeviceId()
        val registrationId: String =
            SharedPreferencesUtils.getInstance().get("registrationId", "") as String
        val api = RequestBusiness.instance.api
        val observable = api.logout(uuid, registrationId, "tjmhj_staff", "1042011")
        val mSubscriberType = MySubscriberType.PROGRESS_SUBSCRIBER
        val mSubscriberOnNextListener: MySubscriberOnNextListener<Any> = object : MySubscriberOnNextListener<Any>() {
            override fun onNext(o: Any) {}
        }
        when (mSubscriberType) {
            MySubscriberType.PROGRESS_SUBSCRIBER -> {
                observable.compose(LogoutProgressTransformer)
                    .subscribeWith(MyProgressSubscriber(mSubscriberOnNextListener,
                        this
                    ))
            }
            MySubscriberType.CUSTOM_SUBSCRIBER -> {
                observable.compose(LogoutCustomTransformer)
                    .subscribeWith(MyCustomSubscriber(mSubscriberOnNextListener))
            }
        }
        // These steps run right after subscribing, without waiting for the logout response, so
        // analytics and user state are cleared whatever the request returns. The login screen is
        // then opened and ActivityUtils.finishAllActivities closes the open activities.
        SCDataManagerUtils.loginOut()
        UserMgr.getInstance().setIsLogin(false)
        UserMgr.getInstance().clearUserInfo()
        MainJumpUtils.jumpToLoginActivity(this)
        ActivityUtils.finishAllActivities()
    }

    override fun onResume() {
        super.onResume()
        XBuglyLodUtils.d("当前页面 onResume ： " + javaClass.simpleName)
        uniListener()
    }

    /**
     * Pops this activity from the stack that onCreate filled and passes it to WebUniSdk.release
     * before unbinding views.
     */
    override fun onDestroy() {
        super.onDestroy()
        XBuglyLodUtils.d("当前页面 onDestroy ： " + javaClass.simpleName)
        ActivityStackManager.getActivityStackManager().popActivity(this)
        WebUniSdk.release(this)
        if (unbinder != null) {
            unbinder!!.unbind()
        }
        // isUseEventBus is checked here and in onCreate, so an override should return the same
        // value for the activity's whole life.
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        // onCreate 提前结束时 presenter 未初始化
        if (::presenter.isInitialized && presenter != null) {
            presenter!!.detachView()
        }
    }

    /**
     * Subclasses returning true need EventBus subscriber methods, because EventBus register throws
     * for a class that has none.
     */
    open fun isUseEventBus(): Boolean {
        return false
    }

    fun showDialog(
        title: String?, message: String?, sureMsg: String?,
        onSureClick: DialogInterface.OnClickListener?, cancelMsg: String?,
        cancelClick: DialogInterface.OnClickListener?
    ) {
        // Returns without showing anything once the activity is destroyed, since its window can no
        // longer host a dialog.
        if (this.isDestroyed) {
            return
        }
        DialogUtils.showAlert(
            this, title, message, sureMsg, onSureClick, cancelMsg, cancelClick
        )
    }

    fun showDialog(
        title: String?, message: String?,
        onSureClick: DialogInterface.OnClickListener?
    ) {
        // Fills in the fixed 确定 and 取消 labels; the cancel listener does nothing except report the
        // click to Sensors analytics.
        showDialog(title, message, "确定", onSureClick, "取消") { di, i ->
            SensorsDataAutoTrackHelper.trackDialog(
                di,
                i
            )
        }
    }

    /**
     * 隐藏空布局
     */
    fun hideEmptyLayout() {
        emptyLayout!!.visibility = View.GONE
    }

    /**
     * 显示空布局
     *
     * @param str
     */
    override fun showEmpty(vararg str: String) {
        // Only the first argument is used; with no arguments the panel shows the default 空空如也
        // text.
        emptyLayout!!.visibility = View.VISIBLE
        if (str.size > 0) {
            emptyTV!!.text = StringUtils.nullToEmpty(str[0])
        } else {
            emptyTV!!.text = "空空如也"
        }
    }

    /**
     * 显示全屏错误布局
     */
    override fun showError(vararg str: String) {
        // With no argument, the panel keeps the text from the previous call; StringUtils.nullToBar
        // produces the shown text from the first argument.
        errorLayout!!.visibility = View.VISIBLE
        if (str.size > 0) {
            errorTV!!.text = StringUtils.nullToBar(str[0])
        }
    }

    override fun showLoading() {
        // Always uses the non-transparent variant, with R.color.background behind the bar.
        showLoadingBar(false)
    }
    override fun dismissLoading() {
        mLoadingBar!!.hide()
    }
    
    /**
     * 获取上下文
     *
     * @return 上下文
     */
    override fun getAttachContext(): Context {
        return this
    }

    override fun showMsg(msg: String?) {
        ToastUtils.showShort(StringUtils.nullToEmpty(msg))
    }

    /**
     * The View overloads set the content directly, without the activity_base frame. The title,
     * menu, loading, error and empty fields then stay null, and their helpers need
     * setContentView(int) instead.
     */
    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        super.setContentView(view, params)
        unbinder = ButterKnife.bind(this)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        unbinder = ButterKnife.bind(this)
    }

    override fun setContentView(layoutResID: Int) {
        // The activity_base frame is installed first, and the subclass layout is inflated into
        // fraLayoutContent further down. Its views therefore sit below the shared title bar and
        // are found by both findViewById and ButterKnife.
        super.setContentView(R.layout.activity_base)
        mRelLayoutBase = findViewById<View>(R.id.relLayoutBase) as RelativeLayout
        mFraLayoutContent = findViewById<View>(R.id.fraLayoutContent) as FrameLayout
        mViewStatus = findViewById<View>(R.id.view_status) as View
        mFraLayoutHeadView = findViewById<View>(R.id.fraLayoutHeadView) as View
        backView = findViewById<View>(R.id.tv_base_back) as RelativeLayout?
        if (backView != null) {
            backView!!.setOnClickListener { v: View? ->
                finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        imageBack = findViewById<View>(R.id.image_back_icon) as ImageView?
        titleBarLine = findViewById<View>(R.id.title_bar_line) as TextView?
        titleTV = findViewById<View>(R.id.tv_tab_title) as TextView
        titleTV!!.isSelected = true
        menuLayout = findViewById<View>(R.id.layout_menu) as LinearLayout?
        menuTV = findViewById<View>(R.id.tv_menu) as TextView
        menuIV = findViewById<View>(R.id.iv_menu) as ImageView
        LayoutInflater.from(this)
            .inflate(layoutResID, mFraLayoutContent, true)
        mLoadingBar = findViewById<View>(R.id.load_bar_layout) as ProgressBarLayout
        //加载错误布局
        errorLayout = findViewById<View>(R.id.errorLayout) as RelativeLayout
        errorTV = errorLayout!!.findViewById<View>(R.id.reset_textView) as TextView?
        emptyLayout = findViewById<View>(R.id.emptyLayout) as RelativeLayout
        emptyTV = emptyLayout!!.findViewById<View>(R.id.tvEmtyHit) as TextView?
        if (menuLayout != null) {
            menuLayout!!.setOnClickListener { v: View? ->
                onMenuClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        // Retry: hides the panel and reruns execute, the same entry point onCreate calls.
        errorLayout!!.setOnClickListener { v: View? ->
            errorLayout!!.visibility = View.GONE
            execute()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Bound after the subclass layout is inflated, so that its annotated views resolve.
        unbinder = ButterKnife.bind(this)
        // initTitleBar reads barTitle and getMenuTitle now, during onCreate's setContentView call
        // and before getData. Values set in getData are therefore not there yet; setTitleString
        // can update the title later.
        initTitleBar()
        ImmersionBar.with(this).statusBarView(mViewStatus).statusBarDarkFont(true).init()
    }

    open fun onMenuClick() {}
    /**
     * 展示加载条，true：加载条背景为透明
     *
     * @param isTransparent
     */
    fun showLoadingBar(isTransparent: Boolean) {
        // 0 is a fully transparent ARGB color; otherwise the bar gets the R.color.background
        // color.
        mLoadingBar!!.setBackgroundColor(if (isTransparent) 0 else getResources().getColor(R.color.background))
        mLoadingBar!!.show()
    }

    fun isLoadingBarShow(): Boolean {
        return mLoadingBar!!.visibility == View.VISIBLE
    }

    private fun initTitleBar() {
        // An empty barTitle hides both the header and the status-bar spacer. A non-empty one shows
        // them, and the menu area appears only when getMenuTitle is also non-empty.
        if (!TextUtils.isEmpty(barTitle)) {
            mFraLayoutHeadView!!.visibility = View.VISIBLE
            mViewStatus!!.visibility = View.VISIBLE
            setTitleBar(barTitle)
            onCustomized()
            if (!TextUtils.isEmpty(getMenuTitle())) {
                menuLayout!!.visibility = View.VISIBLE
                setMenu()
            } else {
                menuLayout!!.visibility = View.GONE
            }
        } else {
            mFraLayoutHeadView!!.visibility = View.GONE
            mViewStatus!!.visibility = View.GONE
        }
    }

    /**
     * 设置标题栏名称
     *
     * @param title 标题
     */
    fun setTitleString(title: String?) {
        setTitleBar(title)
    }

    fun hideBackView() {
        backView!!.visibility = View.GONE
    }

    fun showBackView() {
        backView!!.visibility = View.VISIBLE
    }

    fun setTitleBar(title: String?) {
        setTitleBarStyle(title, R.drawable.icon_invite_back, R.color.text_black, R.drawable.tool_bar_color_white)
    }

    fun setTitleBarStyle(
        title: String?,
        backRes: Int,
        titleColor: Int,
        backgroundColor: Int
    ) {
        // All three extra arguments are resource ids: backRes is the back-icon drawable,
        // titleColor a color resolved through resources, and backgroundColor any resource that
        // setBackgroundResource accepts. Each call shows the header and spacer again, even if
        // initTitleBar hid them.
        if (StringUtils.isEmpty(title)) {
            titleTV!!.text = ""
        }
        mFraLayoutHeadView!!.visibility = View.VISIBLE
        mViewStatus!!.visibility = View.VISIBLE
        // isShowTitleBarLine is checked on every call, so an override can change the line per
        // title update.
        if (isShowTitleBarLine()) {
            titleBarLine!!.visibility = View.VISIBLE
        } else {
            titleBarLine!!.visibility = View.GONE
        }
        mFraLayoutHeadView!!.setBackgroundResource(backgroundColor)
        imageBack!!.setImageResource(backRes)
        titleTV!!.setTextColor(resources.getColor(titleColor))
        titleTV!!.text = title
    }

    /**
     * 获取标题
     *
     * @return 标题
     */
    open val barTitle: String
        get() = ""

    /**
     * 获取菜单标题
     */
    open fun getMenuTitle(): String? {
        return ""
    }

    fun setMenu() {
        // getMenuTitle supplies the label, then menuIcon decides which view shows. With menuIcon 0
        // and a title 保存, the text 保存 is shown; any non-zero id shows that icon and hides the
        // text.
        menuTV!!.text = getMenuTitle()
        menuTV!!.setTextColor(getColor(menuColor))
        if (menuIcon == 0) {
            menuIV!!.visibility = View.GONE
            menuTV!!.visibility = View.VISIBLE
        } else {
            menuIV!!.visibility = View.VISIBLE
            menuTV!!.visibility = View.GONE
            menuIV!!.setImageResource(menuIcon)
        }
    }

    protected fun showActionSheet(
        title: String?,
        msg: String?,
        items: Array<String>?,
        listener: OnItemClickListener?
    ): AlertView {
        // Uses 取消 as the cancel text and items as the options. The sheet is shown at once and
        // returned so the caller keeps a handle to it.
        val alertView = AlertView(
            title,
            msg,
            "取消",
            null,
            items,
            this,
            AlertView.Style.ActionSheet, listener
        )
        alertView.show()
        return alertView
    }

    /**
     * 设置标题显示
     *
     * @param visible
     */
    fun setTitleVisible(visible: Int) {
        // Takes a View visibility constant such as View.GONE; only the header changes, and the
        // status spacer keeps its state.
        mFraLayoutHeadView!!.visibility = visible
    }

    fun hideBack() {
        backView!!.visibility = View.GONE
    }

    fun setBackClick(mClick: View.OnClickListener?) {
        // Replaces the default listener that setContentView(int) set, which finishes the activity.
        backView!!.setOnClickListener(mClick)
    }

    /**
     * 隐藏错误布局
     */
    protected fun hideErrorLayout() {
        errorLayout!!.visibility = View.GONE
    }

    private var mProgressDialogCancel: Dialog? = null
    private var mProgressDialog: Dialog? = null
    /**
     * Each progress dialog is created on first use and then reused, and show is skipped when it is
     * already up, so repeated calls do not stack dialogs.
     */
    protected fun showLoadingDialogCancel() {
        if (mProgressDialogCancel == null) {
            mProgressDialogCancel = DialogUtils.createProgressDiaolg(this, "加载中...", true)
        }
        if (!mProgressDialogCancel!!.isShowing) {
            mProgressDialogCancel!!.show()
        }
    }

    protected fun hideLoadingDialogCancel() {
        // Creating the dialog when it is missing keeps the next line from seeing null; a new
        // dialog is not showing, so nothing is dismissed.
        if (mProgressDialogCancel == null) {
            mProgressDialogCancel = DialogUtils.createProgressDiaolg(this, "加载中...", true)
        }
        if (mProgressDialogCancel!!.isShowing) {
            mProgressDialogCancel!!.dismiss()
        }
    }

    protected open fun showLoadingDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = DialogUtils.createProgressDiaolg(this, "加载中...", false)
        }
        if (!mProgressDialog!!.isShowing) {
            mProgressDialog!!.show()
        }
    }

    open fun hideLoadingDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = DialogUtils.createProgressDiaolg(this, "加载中...", false)
        }
        if (mProgressDialog!!.isShowing) {
            mProgressDialog!!.dismiss()
        }
    }

    /**
     * The container that holds the subclass layout; it is null when setContentView(int) was not
     * used.
     */
    fun getFrameLayoutContent(): View? {
        return mFraLayoutContent
    }

    fun exitApp() {
        // Finishes the stacked activities, then System.exit(0) ends the process, so nothing after
        // this call runs.
        ActivityStackManager.getActivityStackManager().popAllActivity()
        System.exit(0)
    }

    /**
     * 复写这个方法
     * 收起键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs before normal dispatch for every touch event, moves included; the event is still
        // delivered and its result is returned unchanged.
        handleHideSoftKeyBoard(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 点击EditText之外隐藏键盘
     */
    private fun handleHideSoftKeyBoard(ev: MotionEvent) {
        val currentFocus = currentFocus
        //焦点在EditText上且点击位置不在其范围内时，清除焦点并收起键盘
        if (currentFocus is EditText) {
            // The touch's raw coordinates are compared with the EditText's global visible rect.
            // For example, a rect (0, 200, 1080, 320) and a tap at (500, 900) clear focus and hide
            // the keyboard, while a tap at (500, 250) does nothing.
            val rect = Rect()
            currentFocus.getGlobalVisibleRect(rect)
            if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                currentFocus.clearFocus()
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0)
            }
        }
    }

    companion object {
        private val TAG = BaseActivity::class.java.simpleName
    }
}
