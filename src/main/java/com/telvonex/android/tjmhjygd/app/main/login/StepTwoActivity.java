/*
 * Second step of registration or password recovery: it reads the mode, mobile number and SMS code
 * from the launching intent, collects a password twice and submits it. On start it asks the
 * presenter for an RSA public key, which comes back through onPublicKeySuccess and is stored. The
 * complete button encrypts the mobile number and password with that key, then calls the register
 * or reset request chosen by the mode. Text and focus listeners keep the button enabled only while
 * both fields hold text, and highlight the focused field. Network errors show tips; success opens
 * the password login screen and clears the activity stack.
 */
package com.telvonex.android.tjmhjygd.app.main.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.base.BaseInputActivity;
import com.telvonex.android.tjmhjygd.app.main.login.cofing.SmsType;
import com.telvonex.android.tjmhjygd.app.main.login.entity.PwdSetParam;
import com.telvonex.android.tjmhjygd.app.main.login.presenter.StepTwoPresenter;
import com.telvonex.android.tjmhjygd.app.main.login.view.IStepTwoView;
import com.telvonex.android.tjmhjygd.common.model.IntentCode;
import com.elvishew.xlog.XLog;
import com.hl.utils._RSAUtilKt;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prirevio.framework.manager.ActivityStackManager;
import com.prirevio.framework.utils.StringUtils;

/**
 * description 忘记密码&&注册的第二步
 */
public class StepTwoActivity extends BaseInputActivity<StepTwoPresenter> implements IStepTwoView, View.OnFocusChangeListener {

    @BindView(R.id.step_two_model)
    TextView mTitle;

    @BindView(R.id.step_two_layout_input_pwd)
    LinearLayout mLayPwdInput;

    @BindView(R.id.step_two_input_pwd)
    EditText mPwdInput;

    @BindView(R.id.step_two_pwd_show)
    CheckBox mPwdShow;

    @BindView(R.id.step_two_layout_input_pwd_again)
    LinearLayout mLayPwdInputAgain;

    @BindView(R.id.step_two_input_pwd_again)
    EditText mPwdInputAgain;

    @BindView(R.id.step_two_pwd_again_show)
    CheckBox mPwdAgainShow;

    @BindView(R.id.step_two_perv)
    LinearLayout mLayPerv;

    @BindView(R.id.step_two_complete)
    TextView mTvComplete;

    /**
     * Mode taken from the intent; if the extra is missing it stays null, so neither title branch
     * runs and submitting sends no request.
     */
    private SmsType model;
    private String mobile;
    private String smsCode;
    /**
     * Set only by onPublicKeySuccess with a non-empty key; submission stops while it is empty.
     */
    private String publicKey;


    @Override
    protected StepTwoPresenter createPresenter() {
        return new StepTwoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_step_two;
    }

    @Override
    protected boolean getData(Intent intent) {
        model = (SmsType) intent.getSerializableExtra(IntentCode.ACTIVITY_MODEL);
        mobile = intent.getStringExtra(IntentCode.USER_INPUT_MOBILE);
        smsCode = intent.getStringExtra(IntentCode.SMS_CODE);

        // Always returns true without checking that the extras exist, so mobile and smsCode may be
        // null here.
        return true;
    }

    @Override
    protected void initView() {
        if (model == SmsType.REGISTER) {
            mTitle.setText(getString(R.string.welcome_register_app));
            mTvComplete.setText("完成注册");
        } else if (model == SmsType.SET_PWD) {
            mTitle.setText("找回密码");
            mTvComplete.setText("完成设置");
        }

        //注册焦点及输入监听
        mPwdInput.setOnFocusChangeListener(this);
        // The activity itself receives text changes through afterTextChanged, so typing in either
        // field re-evaluates the complete button.
        mPwdInput.addTextChangedListener(this);
        mPwdInputAgain.setOnFocusChangeListener(this);
        mPwdInputAgain.addTextChangedListener(this);

        //增加密码是否显示的监听
        mPwdShow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Each checkbox controls only its own field through eye, and the change is also
            // reported to the auto-tracking helper as a click.
            eye(isChecked, mPwdInput);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        mPwdAgainShow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            eye(isChecked, mPwdInputAgain);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
    }

    @OnClick({R.id.step_two_perv, R.id.step_two_complete})
    public void onViewOnClick(View view) {
        switch (view.getId()) {
            case R.id.step_two_perv:
                finish();
                break;
            case R.id.step_two_complete:
                // Clears any earlier error before validating again.
                hideErrorTip();

                //获取密码
                String pwd = mPwdInput.getText().toString().trim();
                // Both values are trimmed, so "abc " and "abc" count as the same password.
                String pwdAgain = mPwdInputAgain.getText().toString().trim();

                //判断两次密码是否一致
                if (!pwd.equals(pwdAgain)) {
                    showErrorTip("两次密码不一致");
                    return;
                }

                // Without a key nothing is sent: the key is requested again, and the user must tap
                // once more after it arrives.
                if (TextUtils.isEmpty(publicKey)) {
                    showToast("获取RSA公钥出错，请重试");
                    getPresenter().getPublicKey();
                    return;
                }

                //参数
                PwdSetParam param = new PwdSetParam();
                // Mobile and password are RSA-encrypted with the fetched key, while the SMS code
                // goes as is; if the mode is neither REGISTER nor SET_PWD, the parameters are
                // built but no request is made.
                param.userMobile = _RSAUtilKt.encodeToRSA(mobile, publicKey);
                param.password = _RSAUtilKt.encodeToRSA(pwd, publicKey);
                param.smsCode = smsCode;

                //参数准备好，执行下一步的网络接口
                if (model == SmsType.REGISTER) {
                    //进行注册
                    getPresenter().toRegister(this, param);
                } else if (model == SmsType.SET_PWD) {
                    //找回密码
                    getPresenter().toResetPwd(this, param);
                }
                break;
        }
    }

    /**
     * Starts the key fetch, whose result arrives later in onPublicKeySuccess; a tap on complete
     * before then finds the key empty.
     */
    @Override
    protected void execute() {
        //获取公钥
        getPresenter().getPublicKey();
    }

    @Override
    public boolean isNeedErrorTip() {
        return true;
    }

    @Override
    public void onPublicKeySuccess(String publicKey) {
        // An empty key leaves any earlier key in place and only shows a toast.
        if (StringUtils.isNotEmpty(publicKey)) {
            this.publicKey = publicKey;
        } else {
            showToast("获取RSA公钥出错，请重试");
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus sets both backgrounds so that only the focused field is highlighted;
        // losing focus resets only that field.
        switch (v.getId()) {
            case R.id.step_two_input_pwd:
                if (hasFocus) {
                    mLayPwdInput.setBackgroundResource(R.drawable.shape_login_input_bg_focus);
                    mLayPwdInputAgain.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                } else {
                    mLayPwdInput.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                }
                break;
            case R.id.step_two_input_pwd_again:
                if (hasFocus) {
                    mLayPwdInput.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                    mLayPwdInputAgain.setBackgroundResource(R.drawable.shape_login_input_bg_focus);
                } else {
                    mLayPwdInputAgain.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                }
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);

        String pwd = mPwdInput.getText().toString().trim();
        String pwdAgain = mPwdInputAgain.getText().toString().trim();

        // Enabled only when both trimmed fields are non-empty, so whitespace-only input keeps the
        // button disabled.
        mTvComplete.setEnabled(!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(pwdAgain));

        // The drawable follows the enabled state that was just set.
        if (mTvComplete.isEnabled()) {
            mTvComplete.setBackgroundResource(R.drawable.selector_button_pressed_bg);
        } else {
            mTvComplete.setBackgroundResource(R.drawable.selector_button_enable_bg);
        }
    }

    @Override
    public void dealNetError(int code, Throwable e) {
        // Logs the code and message, then passes both to the shared error tip display.
        XLog.e("code = " + code + "," + e.getMessage());
        showErrorCodeTips(code, e.getMessage());
    }

    @Override
    public void onSuccess() {
        // The login screen is started first, and then the stack held by ActivityStackManager is
        // cleared.
        LoginJumpUtils.jumpToPwdLoginActivity(this);
        ActivityStackManager.getActivityStackManager().popAllActivity();
    }
}
