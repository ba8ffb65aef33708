/*
 * Collects a phone number and an image-captcha answer, then asks the presenter for an SMS code,
 * either for registration or for password recovery depending on the SmsType passed in the intent.
 * execute asks the presenter for a captcha image, and onImageCodeResult keeps its uuid and shows
 * the picture. Every text change copies both trimmed inputs into mobile and imgCode and enables
 * the get-code button only when both pass their checks. A tap on that button sends mobile, imgCode
 * and imgUuid together, and onSmsCodeResult forwards the same three values to the next step.
 */
package com.telvonex.android.tjmhjygd.app.main.login;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.base.BaseInputActivity;
import com.telvonex.android.tjmhjygd.app.main.login.cofing.SmsType;
import com.telvonex.android.tjmhjygd.app.main.login.entity.ImageCode;
import com.telvonex.android.tjmhjygd.app.main.login.entity.SmsCodeParam;
import com.telvonex.android.tjmhjygd.app.main.login.presenter.PwdSetPresenter;
import com.telvonex.android.tjmhjygd.app.main.login.view.IPwdSetView;
import com.telvonex.android.tjmhjygd.app.main.user.UserInfo;
import com.telvonex.android.tjmhjygd.common.model.IntentCode;
import com.telvonex.android.tjmhjygd.wigget.RoundImageView;
import com.elvishew.xlog.XLog;

/**
 * 设置手机图形验证
 */
public class PwdSetActivity extends BaseInputActivity<PwdSetPresenter> implements IPwdSetView, View.OnFocusChangeListener {

    @BindView(R.id.pwd_set_model)
    TextView mTitle;

    @BindView(R.id.pwd_set_layout_phone)
    LinearLayout mLayPhone;

    @BindView(R.id.pwd_set_layout_phone_area)
    LinearLayout mLayArea;

    @BindView(R.id.pwd_set_phone_area)
    TextView mTvArea;

    @BindView(R.id.pwd_set_phone_input)
    EditText mInputPhone;

    @BindView(R.id.pwd_set_layout_image_code)
    LinearLayout mLayImageCode;

    @BindView(R.id.pwd_set_image_code_input)
    EditText mInputImageCode;

    @BindView(R.id.pwd_set_to_get_code)
    TextView mTvGetCode;

    @BindView(R.id.pwd_set_image_code)
    RoundImageView mImageCode;

    //模块
    private SmsType model;

    //手机号码
    private String mobile;

    //图形验证码
    private String imgCode;

    //图形验证码唯一标识
    private String imgUuid;

    @Override
    protected PwdSetPresenter createPresenter() {
        return new PwdSetPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // If the extra is absent, model stays null, so initView sets no title and a tap on the
        // get-code button sends no request.
        model = (SmsType) intent.getSerializableExtra(IntentCode.ACTIVITY_MODEL);
        return true;
    }

    @Override
    protected void initView() {
        if (model == SmsType.REGISTER) {//用户注册
            mTitle.setText(R.string.welcome_register_app);
        } else if (model == SmsType.SET_PWD) {//设置密码
            mTitle.setText("找回密码");
        }

        // The activity serves as both focus listener and text watcher for both inputs, so the
        // handlers below cover both fields through the view id.
        mInputPhone.setOnFocusChangeListener(this);
        mInputPhone.addTextChangedListener(this);
        mInputImageCode.setOnFocusChangeListener(this);
        mInputImageCode.addTextChangedListener(this);
    }

    @OnClick({R.id.pwd_set_perv, R.id.pwd_set_to_get_code, R.id.pwd_set_image_code})
    public void onViewOnClick(View v) {
        switch (v.getId()) {
            case R.id.pwd_set_image_code://获取图像验证码
                // Tapping the captcha image fetches a new one, and its result replaces imgUuid so
                // the next SMS request refers to the picture now shown.
                getPresenter().getImageCode();
                break;
            case R.id.pwd_set_to_get_code://获取短信验证码
                hideErrorTip();

                // The values come from fields, not from the inputs directly: mobile and imgCode
                // are as of the last afterTextChanged, and imgUuid stays null until the first
                // captcha result arrives.
                SmsCodeParam smsCodeParam = new SmsCodeParam();
                smsCodeParam.userMobile = mobile;
                smsCodeParam.imgCode = imgCode;
                smsCodeParam.imgUuid = imgUuid;

                // Each mode has its own presenter call, and any other model value sends nothing.
                if (model == SmsType.REGISTER) {
                    getPresenter().getRegisterSmsCode(this,smsCodeParam);
                } else if (model == SmsType.SET_PWD) {
                    getPresenter().getFindPwdSmsCode(this,smsCodeParam);
                }
                break;
            case R.id.pwd_set_perv://返回
                finish();
                break;
        }

    }

    @Override
    public boolean isNeedErrorTip() {
        return true;
    }

    @Override
    protected void execute() {
        getPresenter().getImageCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_set;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only one input box is highlighted at a time: gaining focus on either field resets the
        // other field's background to normal.
        switch (v.getId()) {
            case R.id.pwd_set_phone_input:
                if (hasFocus) {
                    mLayPhone.setBackgroundResource(R.drawable.shape_login_input_bg_focus);
                    mLayImageCode.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                } else {
                    mLayPhone.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                }
                break;
            case R.id.pwd_set_image_code_input:
                if (hasFocus) {
                    mLayPhone.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                    mLayImageCode.setBackgroundResource(R.drawable.shape_login_input_bg_focus);
                } else {
                    mLayImageCode.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                }
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // Input is trimmed, so surrounding spaces neither count toward the checks nor reach the
        // request.
        mobile = mInputPhone.getText().toString().trim();
        imgCode = mInputImageCode.getText().toString().trim();
        // The button is enabled only when both checks pass, and the background then follows the
        // enabled state.
        mTvGetCode.setEnabled(checkPhone(mobile,false) && checkImageCode(imgCode,false));
        if (mTvGetCode.isEnabled()) {
            mTvGetCode.setBackgroundResource(R.drawable.selector_button_pressed_bg);
        } else {
            mTvGetCode.setBackgroundResource(R.drawable.selector_button_enable_bg);
        }
    }

    @Override
    public void onImageCodeResult(ImageCode o) {
        // The uuid must be kept with the answer the user types, because the SMS request sends
        // both; o.imgCode is handed to Glide as the image source.
        imgUuid = o.imgUuid;
        Glide.with(this).load(o.imgCode).into(mImageCode);
    }

    @Override
    public void onUserInfo(UserInfo o) {

    }

    @Override
    public void dealNetError(int errorCode, Throwable e) {
        // A null exception message is logged and passed on as is.
        XLog.e("code = " + errorCode + "," + e.getMessage());
        showErrorCodeTips(errorCode, e.getMessage());
    }

    @Override
    public void onSmsCodeResult() {
        showToast("验证码已发送");
        // All three values are passed on, so the next screen can request a new SMS code without
        // returning here.
        LoginJumpUtils.jumpToStepOneActivity(this,model,mobile,imgCode,imgUuid);
    }
}
