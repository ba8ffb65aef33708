/*
 * Runs the phone-and-password sign-in screen. At start it asks the presenter for an RSA public
 * key. A login click checks the phone, the password, the image captcha (only while its row is
 * shown) and the agreement box, then sends the phone and password, both RSA-encrypted, through the
 * presenter. The presenter answers through the IPwdLoginView callbacks, which form a chain: the
 * token is saved, user info is fetched, and the screen then either enters the default enterprise
 * and refreshes user info before opening the main screen, or jumps to another screen. A network
 * error with code 3020 reveals the captcha row.
 */
package com.telvonex.android.tjmhjygd.app.main.login;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.MainJumpUtils;
import com.telvonex.android.tjmhjygd.app.main.base.BaseInputActivity;
import com.telvonex.android.tjmhjygd.app.main.enterprise.EnterpriseJumpUtils;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseIntoParam;
import com.telvonex.android.tjmhjygd.app.main.login.cofing.SmsType;
import com.telvonex.android.tjmhjygd.app.main.login.entity.ImageCode;
import com.telvonex.android.tjmhjygd.app.main.login.entity.LoginResult;
import com.telvonex.android.tjmhjygd.app.main.login.entity.PwdLoginParam;
import com.telvonex.android.tjmhjygd.app.main.login.presenter.PwdLoginPresenter;
import com.telvonex.android.tjmhjygd.app.main.login.view.IPwdLoginView;
import com.telvonex.android.tjmhjygd.app.main.user.UserInfo;
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr;
import com.telvonex.android.tjmhjygd.app.main.web.MyWebViewFragmentKt;
import com.telvonex.android.tjmhjygd.wigget.RoundImageView;
import com.elvishew.xlog.XLog;
import com.hl.arch.web.helpers.H5DataHelper;
import com.hl.utils._RSAUtilKt;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prirevio.framework.utils.StringUtils;

/**
 * Acts as the focus listener for all three inputs. Through the base class it is also their text
 * watcher, so focus changes drive the frame highlighting and every edit re-evaluates the login
 * button.
 */
public class PwdLoginActivity extends BaseInputActivity<PwdLoginPresenter> implements IPwdLoginView, View.OnFocusChangeListener {

    @BindView(R.id.pwd_login_layout_phone)
    LinearLayout mLayPhone;
    @BindView(R.id.pwd_login_layout_phone_area)
    LinearLayout mLayArea;
    @BindView(R.id.pwd_login_phone_area)
    TextView mTvArea;
    @BindView(R.id.pwd_login_phone_input)
    EditText mInputPhone;

    @BindView(R.id.pwd_login_layout_pwd)
    LinearLayout mLayPwd;
    @BindView(R.id.pwd_login_pwd_input)
    EditText mInputPwd;
    /**
     * Outer captcha row. Its isShown() state decides whether the login button and the click
     * require a captcha, and whether imgCode and imgUuid are sent.
     */
    @BindView(R.id.login_image_code_layout)
    LinearLayout loginImageCodeLayout;
    @BindView(R.id.pwd_login_layout_image_code)
    LinearLayout mLayImageCode;
    @BindView(R.id.pwd_login_image_code_input)
    EditText mInputImageCode;

    @BindView(R.id.pwd_login_get_image_code)
    RoundImageView mGetImageCode;

    @BindView(R.id.pwd_login_to_register)
    TextView mTvRegister;
    @BindView(R.id.pwd_login_to_find_pwd)
    TextView mTvFindPwd;

    @BindView(R.id.pwd_login_to_login)
    TextView mToLogin;

    @BindView(R.id.pwd_login_other_mode)
    LinearLayout mLayLoginMode;

    @BindView(R.id.check_box_agree)
    CheckBox mAgreeBox;
    @BindView(R.id.check_box_agree_text)
    TextView mAgreeText;

    /**
     * RSA key stored by onPublicKeySuccess. It is null until the key arrives; a login click while
     * it is empty requests the key again instead of logging in.
     */
    private String publicKey;
    /**
     * Identifier of the last captcha image fetched. It is sent with the typed code and replaced on
     * each refresh.
     */
    private String imgUuid;


    @Override
    protected PwdLoginPresenter createPresenter() {
        return new PwdLoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_to_pwd;
    }

    @Override
    protected boolean getData(Intent i) {
        return true;
    }

    @Override
    protected void initView() {
        // Each input gets both listeners: focus changes drive the frame backgrounds, and text
        // changes reach afterTextChanged to enable or disable the login button.
        mInputPhone.setOnFocusChangeListener(this);
        mInputPhone.addTextChangedListener(this);
        mInputPwd.setOnFocusChangeListener(this);
        mInputPwd.addTextChangedListener(this);
        mInputImageCode.setOnFocusChangeListener(this);
        mInputImageCode.addTextChangedListener(this);

        setTreatySpan();
    }

    @Override
    protected void execute() {
        // The key request starts as soon as the screen runs, so the key is normally ready before
        // the user submits; the answer arrives in onPublicKeySuccess.
        getPresenter().getPublicKey();
    }

    @Override
    public boolean isNeedErrorTip() {
        return true;
    }

    @Override
    public void onPublicKeySuccess(String publicKey) {
        // An empty key leaves the previous value in place and only shows a toast; the login click
        // checks the key again.
        if (StringUtils.isNotEmpty(publicKey)) {
            //保存公钥
            this.publicKey = publicKey;
        } else {
            showToast("获取RSA公钥出错，请重试");
        }
    }

    @OnClick({R.id.pwd_login_layout_phone_area, R.id.pwd_login_get_image_code, R.id.pwd_login_other_mode, R.id.pwd_login_to_register, R.id.pwd_login_to_find_pwd, R.id.pwd_login_to_login})
    public void onViewOnClick(View v) {
        // All three inputs are read and trimmed on every click, even for the buttons that ignore
        // them.
        String phone = mInputPhone.getText().toString().trim();
        String pwd = mInputPwd.getText().toString().trim();
        String imageCode = mInputImageCode.getText().toString().trim();
        switch (v.getId()) {
            // Refreshing the captcha clears any shown error first; the new image arrives in
            // onImageCodeResult.
            case R.id.pwd_login_get_image_code:
                hideErrorTip();
                getPresenter().getImageCode();
                break;
            case R.id.pwd_login_to_register:
                LoginJumpUtils.jumpToPwdSetActivity(this, SmsType.REGISTER);
                break;
            case R.id.pwd_login_to_find_pwd:
                LoginJumpUtils.jumpToPwdSetActivity(this, SmsType.SET_PWD);
                break;
            // Opens the other login screen and closes this one, so pressing back there does not
            // return here.
            case R.id.pwd_login_other_mode:
                MainJumpUtils.jumpToLoginActivity(this);
                finish();
                break;
            case R.id.pwd_login_to_login:
                hideErrorTip();
                // The checks run left to right and stop at the first failure, so only one message
                // appears. The captcha is checked only while its row is shown, and the agreement
                // box is checked last.
                if (checkPhone(phone) && checkPwd(pwd)
                        && (!loginImageCodeLayout.isShown() || checkImageCode(imageCode, true)) && checkAgree()) {
                    // Without a key the credentials cannot be encrypted, so this click becomes a
                    // new key request and the user must tap again.
                    if (!StringUtils.isNotEmpty(publicKey)) {
                        showToast("获取RSA公钥出错，请重试");
                        getPresenter().getPublicKey();
                        break;
                    }
                    PwdLoginParam param = new PwdLoginParam();
                    // The captcha fields are left unset while the row is hidden, so the param then
                    // carries no captcha.
                    if (loginImageCodeLayout.isShown()) {
                        param.imgCode = imageCode;
                        param.imgUuid = imgUuid;
                    }
                    // The phone number and password enter the param only in encrypted form, both
                    // with the same key.
                    param.password = _RSAUtilKt.encodeToRSA(pwd, publicKey);
                    param.userMobile = _RSAUtilKt.encodeToRSA(phone, publicKey);
                    getPresenter().toPwdLogin(this, param);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 用户协议是否同意
     *
     * @return true 已同意，false 未同意
     */
    private boolean checkAgree() {
        // Fails with a toast that names the app's agreement.
        if (!mAgreeBox.isChecked()) {
            showToast("请先阅读并同意《" + getResources().getString(R.string.app_name) + "用户协议》");
            return false;
        }
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.pwd_login_phone_input:
                if (hasFocus) {
                    mLayPhone.setBackgroundResource(R.drawable.shape_login_input_bg_focus);
                    mLayPwd.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                    mLayImageCode.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                } else {
                    mLayPhone.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                }
                break;
            case R.id.pwd_login_pwd_input:
                if (hasFocus) {
                    mLayPhone.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                    mLayPwd.setBackgroundResource(R.drawable.shape_login_input_bg_focus);
                    mLayImageCode.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                } else {
                    mLayPwd.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                }
                break;
            case R.id.pwd_login_image_code_input:
                if (hasFocus) {
                    mLayPhone.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                    mLayPwd.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                    mLayImageCode.setBackgroundResource(R.drawable.shape_login_input_bg_focus);
                } else {
                    mLayImageCode.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        mToLogin.setEnabled(isCanCommit());
        if (mToLogin.isEnabled()) {
            mToLogin.setBackgroundResource(R.drawable.selector_button_pressed_bg);
        } else {
            mToLogin.setBackgroundResource(R.drawable.selector_button_enable_bg);
        }
    }

    /**
     * Uses the two-argument checks with false, unlike the checks in the click handler, and counts
     * the captcha only while its row is shown. The agreement box and public key are not checked
     * here, so the button can be enabled while a click is still refused.
     */
    private boolean isCanCommit() {
        String phone = mInputPhone.getText().toString().trim();
        String imageCode = mInputImageCode.getText().toString().trim();
        String pwd = mInputPwd.getText().toString().trim();
        boolean isCheckImageCode = true;
        if (loginImageCodeLayout.isShown()) {
            isCheckImageCode = checkImageCode(imageCode, false);
        }
        return checkPhone(phone, false) && checkPwd(pwd, false) && isCheckImageCode;
    }

    /**
     * The uuid is stored together with the image, so the next login sends the uuid of the picture
     * on screen. Glide loads result.imgCode into the clickable captcha view.
     */
    @Override
    public void onImageCodeResult(ImageCode result) {
        //保存当前imgUuid
        imgUuid = result.imgUuid;
        Glide.with(this).load(result.imgCode).into(mGetImageCode);
    }

    @Override
    public void onSmsCodeResult() {
        showToast("验证码已发送");
    }

    @Override
    public void dealNetError(int code, Throwable throwable) {
        showErrorTip(throwable.getMessage());
        XLog.e("code = " + code + "," + throwable.getMessage());
        if (code == 3020) {
            //需要展示图形验证码获取
            loginImageCodeLayout.setVisibility(View.VISIBLE);
            //获取图形验证码
            getPresenter().getImageCode();
        }
    }

    @Override
    public void onLoginResult(LoginResult result) {
        // Stores a UserInfo holding only the returned token in UserMgr before requesting full user
        // info; the answer arrives in onUserInfo.
        UserInfo user = new UserInfo();
        user.token = result.token;
        //保存user的token
        UserMgr.getInstance().setUserInfo(user);
        getPresenter().getUserInfo();
    }

    @Override
    public void intoSuccess() {
        //获取用户最新信息
        getPresenter().refreshUserInfo(this);
    }

    @Override
    public void refreshSuccess() {
        MainJumpUtils.jumpMain(this);
        finish();
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        if (userInfo.isAccelerated()) {
            UserMgr.getInstance().setIsLogin(true);
            //有默认企业 则直接进入，反之，进入默认企业选择列表
            if (UserMgr.getInstance().isHasDefaultEnterprise()) {
                EnterpriseIntoParam param = new EnterpriseIntoParam();
                param.defaultFlag = 1;
                param.enterpriseUuid = userInfo.defaultEnterpriseUuid;
                //进入默认企业，成功后再进入主页
                getPresenter().intoEnterprise(this, param);
            } else {
                EnterpriseJumpUtils.jumpToEnterpriseBeingActivity(this);
                finish();
            }
        } else {
            LoginJumpUtils.jumpToEVPIActivity(this);
            finish();
        }
    }

    private void setTreatySpan() {
        // The whole text gets a 12sp absolute size. The clickable span starts at offset 7, the
        // length of the fixed prefix, so it covers the bracketed agreement name through the last
        // character.
        String textString = "我已阅读并同意《" + getResources().getString(R.string.app_name) + "用户协议》";
        SpannableStringBuilder spannable = new SpannableStringBuilder(textString);
        spannable.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)), 0, textString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(setClickableSpan("https://cdn.agreement.example/app/xieyi/yyd_agreement.html", getResources().getString(R.string.app_name) + "用户协议"), 7, textString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps. The fully
        // transparent highlight color hides the tap background.
        mAgreeText.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreeText.setText(spannable);
        mAgreeText.setHighlightColor(Color.parseColor("#00000000"));
    }

    /**
     * The span opens the url in the in-app web page under the given title, then reports the click
     * to Sensors Data tracking. It is drawn in text_color_3D80FC without an underline.
     */
    private ClickableSpan setClickableSpan(final String url, final String title) {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                MyWebViewFragmentKt.navigateToWeb(PwdLoginActivity.this, url, title, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.text_color_3D80FC));
                ds.setUnderlineText(false);
            }
        };
    }

    @Override
    public void onBackPressed() {
        killAppProcess();
    }


    public void killAppProcess() {
        // When the H5 data value under isGuest equals "1", only this activity closes; otherwise
        // the app's processes end.
        if ("1".equals(H5DataHelper.getData("isGuest"))) {
            this.finish();
        } else {
            ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> mList = mActivityManager.getRunningAppProcesses();
            // Kills each listed process whose pid differs from its own first, then its own, and
            // calls System.exit as the last step.
            for (ActivityManager.RunningAppProcessInfo rapi : mList) {
                if (rapi.pid != android.os.Process.myPid())
                    android.os.Process.killProcess(rapi.pid);
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }
}
