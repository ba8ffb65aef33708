/*
 * Runs sign-in by phone number and SMS code. On start the screen fetches an RSA public key. It
 * checks the three inputs as the user types, and on submit it sends the RSA-encrypted number with
 * the SMS code through LoginPresenter. The presenter answers through the ILoginView callbacks,
 * which chain token storage, a user-info fetch, optional entry into the default enterprise and a
 * permission refresh before the main screen opens, or route to the enterprise or EVPI screens
 * instead. The public key and image-code id are kept as fields because later clicks need them, and
 * error 3020 reveals the image-code row, which then joins the checks.
 */
package com.telvonex.android.tjmhjygd.app.main.login;

import android.app.ActivityManager;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.MainJumpUtils;
import com.telvonex.android.tjmhjygd.app.main.UpdateUtils;
import com.telvonex.android.tjmhjygd.app.main.base.BaseInputActivity;
import com.telvonex.android.tjmhjygd.app.main.enterprise.EnterpriseJumpUtils;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseIntoParam;
import com.telvonex.android.tjmhjygd.app.main.login.entity.CodeLoginParam;
import com.telvonex.android.tjmhjygd.app.main.login.entity.DeviceParam;
import com.telvonex.android.tjmhjygd.app.main.login.entity.ImageCode;
import com.telvonex.android.tjmhjygd.app.main.login.entity.LoginResult;
import com.telvonex.android.tjmhjygd.app.main.login.entity.SmsCodeParam;
import com.telvonex.android.tjmhjygd.app.main.login.presenter.LoginPresenter;
import com.telvonex.android.tjmhjygd.app.main.login.view.ILoginView;
import com.telvonex.android.tjmhjygd.app.main.network.MySubscriberType;
import com.telvonex.android.tjmhjygd.app.main.user.UserInfo;
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr;
import com.telvonex.android.tjmhjygd.app.main.user.UserPermissionCode;
import com.telvonex.android.tjmhjygd.app.main.web.MyWebViewFragment;
import com.telvonex.android.tjmhjygd.common.model.EventMessage;
import com.telvonex.android.tjmhjygd.utils.PhoneInfoUtils;
import com.telvonex.android.tjmhjygd.wigget.RoundImageView;
import com.elvishew.xlog.XLog;
import com.hl.arch.web.helpers.H5DataHelper;
import com.hl.utils._RSAUtilKt;
import com.prirevio.framework.utils.StringUtils;
import com.prirevio.framework.utils.android.SharedPreferencesUtils;
import com.prirevio.statistics.SCDataManagerUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Implements OnFocusChangeListener itself, so one onFocusChange handles the highlight for all
 * three input rows. Text changes arrive through afterTextChanged, which is overridden here and
 * chained to the base class.
 */
public class LoginActivity extends BaseInputActivity<LoginPresenter>
        implements ILoginView, View.OnFocusChangeListener {
    @BindView(R.id.login_layout_phone)
    LinearLayout mLayPhone;
    @BindView(R.id.login_layout_phone_area)
    LinearLayout mLayArea;
    @BindView(R.id.login_phone_area)
    TextView mTvArea;
    @BindView(R.id.login_phone_input)
    EditText mInputPhone;
    /**
     * Whole image-code row; dealNetError makes it visible after a 3020 error, and its isShown()
     * state decides whether the image code is checked and sent.
     */
    @BindView(R.id.login_image_code_layout)
    LinearLayout loginImageCodeLayout;
    @BindView(R.id.login_layout_image_code)
    LinearLayout mLayImageCode;
    @BindView(R.id.login_image_code_input)
    EditText mInputImageCode;
    @BindView(R.id.login_get_image_code)
    RoundImageView mGetImageCode;
    @BindView(R.id.login_layout_code)
    LinearLayout mLayCode;
    @BindView(R.id.login_code_input)
    EditText mInputCode;
    @BindView(R.id.login_get_code)
    TextView mTvGetCode;
    @BindView(R.id.login_to_login)
    TextView mToLogin;
    @BindView(R.id.login_other_mode)
    LinearLayout mLayLoginMode;
    @BindView(R.id.check_box_agree)
    CheckBox mAgreeBox;

    /**
     * Id that onImageCodeResult stores with the latest image; it is sent with the typed image code
     * in the SMS request and stays null until an image result arrives.
     */
    private String imgUuid;

    /**
     * RSA key from onPublicKeySuccess, used to encrypt the mobile number at login; it stays null
     * until a non-empty key arrives, and the login click is refused while it is empty.
     */
    private String publicKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initView() {
        // Each input reports both focus and text changes to this activity, so the row highlight
        // and the login-button state follow every field.
        mInputPhone.setOnFocusChangeListener(this);
        mInputPhone.addTextChangedListener(this);
        mInputCode.setOnFocusChangeListener(this);
        mInputCode.addTextChangedListener(this);
        mInputImageCode.setOnFocusChangeListener(this);
        mInputImageCode.addTextChangedListener(this);

        UpdateUtils.INSTANCE.checkUpdate(this, MySubscriberType.CUSTOM_SUBSCRIBER, false);
    }

    @Override
    public TextView isNeedCountDownTimer() {
        return mTvGetCode;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * 获取公钥
     */
    @Override
    protected void execute() {
        // The key comes back through onPublicKeySuccess, and the login click requests it again if
        // it is still missing.
        getPresenter().getPublicKey();
    }

    /**
     * 获取公钥成功
     */
    @Override
    public void onPublicKeySuccess(String publicKey) {
        // An empty key leaves the field as it was and only warns, so the next login click triggers
        // a new request.
        if (StringUtils.isNotEmpty(publicKey)) {
            this.publicKey = publicKey;
        } else {
            showToast("获取RSA公钥出错，请重试");
        }
    }

    @Override
    public boolean isNeedErrorTip() {
        return true;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // Recomputed after every edit in any of the three fields, and the background is switched
        // each time to match the enabled flag.
        mToLogin.setEnabled(isCanCommit());
        if (mToLogin.isEnabled()) {
            mToLogin.setBackgroundResource(R.drawable.selector_button_pressed_bg);
        } else {
            mToLogin.setBackgroundResource(R.drawable.selector_button_enable_bg);
        }
    }

    /**
     * Calls the two-argument checks with false, unlike the click handler's one-argument checks,
     * and counts the image code only while its row is on screen. Example: with the row hidden, a
     * valid phone and code give is_image true and the button enables; once a 3020 error shows the
     * row, an empty image code keeps it disabled. The agreement box is not part of this test and
     * is checked only on click.
     */
    private boolean isCanCommit() {
        String phone = mInputPhone.getText().toString().trim();
        String imageCode = mInputImageCode.getText().toString().trim();
        String sms_code = mInputCode.getText().toString().trim();
        boolean is_image = false;
        if (loginImageCodeLayout.isShown()) {
            is_image = checkImageCode(imageCode, false);
        } else {
            is_image = true;
        }
        return checkPhone(phone, false) &&
                is_image && checkCode(sms_code, false);
    }

    @OnClick({R.id.login_layout_phone_area, R.id.login_get_image_code, R.id.login_get_code,
            R.id.login_to_login, R.id.login_other_mode, R.id.txt_user_agreement, R.id.txt_user_privacy})
    public void onViewOnClick(View view) {
        String phone = mInputPhone.getText().toString().trim();
        String imageCode = mInputImageCode.getText().toString().trim();
        String sms_code = mInputCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.login_to_login:
                //隐藏错误提示
                hideErrorTip();
                // Because && stops at the first failed check, the agreement toast appears only
                // after both the phone and the code pass.
                if (checkPhone(phone) && checkCode(sms_code) && checkAgree()) {
                    // Without a key the number cannot be encrypted, so the key is requested again
                    // and this click ends; the user has to tap again after the key arrives.
                    if (!StringUtils.isNotEmpty(publicKey)) {
                        getPresenter().getPublicKey();
                        showToast("获取RSA公钥出错，请重试");
                        break;
                    }
                    CodeLoginParam param = new CodeLoginParam();
                    // Only the mobile number is RSA-encrypted, and the SMS code is sent as typed.
                    // The registrationId preference falls back to an empty string when it was
                    // never stored.
                    param.userMobile = _RSAUtilKt.encodeToRSA(phone, publicKey);
                    param.smsCode = sms_code;
                    DeviceParam deviceParam = new DeviceParam();
                    deviceParam.setScreen(PhoneInfoUtils.getDisplay(this));
                    deviceParam.setRegistrationId((String) SharedPreferencesUtils.getInstance().get("registrationId", ""));
                    param.device = deviceParam;
                    // Success comes back through onCodeLoginResult.
                    getPresenter().toCodeLogin(this, param);
                }
                break;
            case R.id.login_get_code:
                //隐藏错误提示
                hideErrorTip();
                // The image code is required only while its row is visible, and a failed check
                // returns before any request is made.
                if (checkPhone(phone)) {
                    if (loginImageCodeLayout.isShown()) {
                        if (!checkImageCode(imageCode)) {
                            return;
                        }
                    }
                    SmsCodeParam param = new SmsCodeParam();
                    // The number is sent as typed here, without the RSA step used at login, so
                    // this request does not depend on publicKey.
                    param.userMobile = phone;

                    DeviceParam deviceParam = new DeviceParam();
                    deviceParam.setScreen(PhoneInfoUtils.getDisplay(this));
                    deviceParam.setRegistrationId((String) SharedPreferencesUtils.getInstance().get("registrationId", ""));
                    param.device = deviceParam;

                    // imgCode and imgUuid are attached only while the row is shown, so they are
                    // left out of the request until a 3020 error has revealed it.
                    if (loginImageCodeLayout.isShown()) {
                        param.imgCode = imageCode;
                        param.imgUuid = imgUuid;
                    }
                    // Success calls onSmsCodeResult, while an error goes to dealNetError, which
                    // may reveal the image-code row.
                    getPresenter().getLoginSmsCode(this, param);
                }
                break;
            case R.id.login_get_image_code:
                hideErrorTip();
                // Loads a new image, and onImageCodeResult then replaces imgUuid with the id that
                // came with it.
                getPresenter().getImageCode();
                break;
            case R.id.login_other_mode:
                // finish() follows, so this screen is not left on the back stack under the
                // password login.
                LoginJumpUtils.jumpToPwdLoginActivity(this);
                finish();
                break;
            case R.id.txt_user_agreement:
                // Opens the agreement page in the app's web view, with its title passed along.
                MyWebViewFragment.Companion.startNewPage(this,
                        "https://cdn.app-host.example/app/xieyi/yyd_agreement.html",
                        "用户协议",
                        true
                );
                break;
            case R.id.txt_user_privacy:
                MyWebViewFragment.Companion.startNewPage(this,
                        "https://cdn.app-host.example/app/xieyi/yyd_privacy.html",
                        "隐私政策",
                        true
                );
                break;
            default:
                break;
        }
    }

    /**
     * When the box is unticked, shows a toast built around the app_name string and returns false.
     */
    private boolean checkAgree() {
        if (!mAgreeBox.isChecked()) {
            showToast("请先阅读并同意《" +
                    getResources().getString(R.string.app_name) + "用户协议》");
            return false;
        }
        return true;
    }

    /**
     * A field that gains focus highlights its own row and resets the other two. A field that loses
     * focus resets only its own row, because the newly focused field's callback sets the new
     * highlight.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.login_phone_input:
                if (hasFocus) {
                    mLayPhone.setBackgroundResource(R.drawable.shape_login_input_bg_focus);
                    mLayImageCode.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                    mLayCode.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                } else {
                    mLayPhone.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                }
                break;
            case R.id.login_image_code_input:
                if (hasFocus) {
                    mLayPhone.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                    mLayImageCode.setBackgroundResource(R.drawable.shape_login_input_bg_focus);
                    mLayCode.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                } else {
                    mLayImageCode.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                }
                break;
            case R.id.login_code_input:
                if (hasFocus) {
                    mLayPhone.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                    mLayImageCode.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                    mLayCode.setBackgroundResource(R.drawable.shape_login_input_bg_focus);
                } else {
                    mLayCode.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never just pops this screen and always goes through
        // killAppProcess.
        killAppProcess();
    }

    /**
     * When H5DataHelper's isGuest value is "1" only this screen closes. Otherwise every process
     * that getRunningAppProcesses returns, apart from this one, is killed first, then this
     * process, and System.exit(0) ends the VM.
     */
    public void killAppProcess() {
        if ("1".equals(H5DataHelper.getData("isGuest"))) {
            finish();
        } else {
            //注意：不能先杀掉主进程，否则逻辑代码无法继续执行，需先杀掉相关进程最后杀掉主进程
            ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> mList = mActivityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : mList) {
                if (runningAppProcessInfo.pid != android.os.Process.myPid()) {
                    android.os.Process.killProcess(runningAppProcessInfo.pid);
                }
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    @Override
    public void onImageCodeResult(ImageCode code) {
        // imgUuid is stored even when no image data came back; Glide loads the image into the
        // clickable image view only when both the view and the data exist.
        imgUuid = code.imgUuid;
        if (mGetImageCode != null && code.imgCode != null) {
            Glide.with(this).load(code.imgCode).into(mGetImageCode);
        }
    }

    @Override
    public void onSmsCodeResult() {
        showToast("验证码已发送");
        startCountDownTimer();
    }

    @Override
    public void dealNetError(int code, Throwable throwable) {
        // Every network error is shown as the inline error tip and logged together with its code.
        showErrorTip(throwable.getMessage());
        XLog.e("code = " + code + "," + throwable.getMessage());
        // Error code 3020 makes the image-code row visible and loads an image, after which both
        // isCanCommit and the get-code click require the image code.
        if (code == 3020) {
            loginImageCodeLayout.setVisibility(View.VISIBLE);
            getPresenter().getImageCode();
        }
    }

    @Override
    public void onCodeLoginResult(LoginResult result) {
        // At first only the token is stored, in a fresh UserInfo; getUserInfo then fetches the
        // full profile, which is delivered to onUserInfo.
        UserInfo userInfo = new UserInfo();
        userInfo.token = result.token;
        UserMgr.getInstance().setUserInfo(userInfo);
        getPresenter().getUserInfo();
    }

    /**
     * Reached after intoEnterprise, called from onUserInfo, succeeds.
     */
    @Override
    public void intoSuccess() {
        //进入成功之后走刷新用户信息接口
        getPresenter().refreshUserInfo(this);
    }

    @Override
    public void refreshSuccess() {
        // The main screen opens only if at least one of HOME, WORKSPACE or MINE is granted; with
        // none, the toast shows and the user stays here.
        if (!UserMgr.getInstance().getUserPermission(UserPermissionCode.HOME)
                && !UserMgr.getInstance().getUserPermission(UserPermissionCode.WORKSPACE)
                && !UserMgr.getInstance().getUserPermission(UserPermissionCode.MINE)) {
            showToast("暂无任何权限，请联系管理员");
        } else {
            MainJumpUtils.jumpMain(this);
            finish();
        }
    }

    /**
     * 获取用户数据
     *
     * @param userInfo 用户信息
     */
    @Override
    public void onUserInfo(UserInfo userInfo) {
        // isAccelerated splits the flow. When false, the user is sent to EVPIActivity without
        // being marked as logged in. When true, login is marked and recorded with the statistics
        // library, and then the user either enters the default enterprise (defaultFlag 1 with
        // defaultEnterpriseUuid) or is sent to the enterprise screen.
        if (userInfo.isAccelerated()) {
            UserMgr.getInstance().setIsLogin(true);
            //手机号登录事件
            SCDataManagerUtils.login(userInfo.userUuid);
            if (UserMgr.getInstance().isHasDefaultEnterprise()) {
                EnterpriseIntoParam intoParam = new EnterpriseIntoParam();
                intoParam.defaultFlag = 1;
                intoParam.enterpriseUuid = userInfo.defaultEnterpriseUuid;
                getPresenter().intoEnterprise(this, intoParam);
            } else {
                EnterpriseJumpUtils.jumpToEnterpriseBeingActivity(this);
                finish();
            }
        } else {
            LoginJumpUtils.jumpToEVPIActivity(this);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
    }
}
