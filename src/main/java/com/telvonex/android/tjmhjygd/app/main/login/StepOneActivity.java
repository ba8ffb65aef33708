/*
 * Second step of the SMS flow: receives the mode, phone number and image-captcha values from the
 * intent, lets the user type the SMS code in a CustomCodeView, and has the presenter verify it.
 * The next button is enabled only while the code view reports a complete code, which is then
 * stored in smsCode. Resending uses the captcha values received from the previous screen, and a
 * countdown starts on load because that screen sent a code just before opening this one.
 * checkSuccess moves on with the mode, phone number and verified code.
 */
package com.telvonex.android.tjmhjygd.app.main.login;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.base.BaseInputActivity;
import com.telvonex.android.tjmhjygd.app.main.login.cofing.PromptModel;
import com.telvonex.android.tjmhjygd.app.main.login.cofing.SmsType;
import com.telvonex.android.tjmhjygd.app.main.login.entity.CheckParam;
import com.telvonex.android.tjmhjygd.app.main.login.entity.ImageCode;
import com.telvonex.android.tjmhjygd.app.main.login.entity.SmsCodeParam;
import com.telvonex.android.tjmhjygd.app.main.login.presenter.StepOnePresenter;
import com.telvonex.android.tjmhjygd.app.main.login.view.IStepOneView;
import com.telvonex.android.tjmhjygd.app.main.user.UserInfo;
import com.telvonex.android.tjmhjygd.common.model.IntentCode;
import com.telvonex.android.tjmhjygd.wigget.CustomCodeView;
import com.elvishew.xlog.XLog;

/**
 * 校验手机验证码
 */
public class StepOneActivity extends BaseInputActivity<StepOnePresenter> implements IStepOneView {

    @BindView(R.id.step_one_perv)
    LinearLayout mLayPerv;

    @BindView(R.id.step_one_model)
    TextView mTitle;

    @BindView(R.id.step_one_customCodeView)
    CustomCodeView mCustomCodeView;

    @BindView(R.id.step_one_get_code)
    TextView mTvGetCode;

    @BindView(R.id.step_one_next)
    TextView mTvNext;

    //模块
    private SmsType model;

    //手机号
    private String mobile;

    //图片校验码
    private String imgCode;

    //图片唯一标识
    private String imgUuid;

    //短信校验码
    private String smsCode;

    @Override
    protected StepOnePresenter createPresenter() {
        return new StepOnePresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // A missing extra leaves the matching field null, and a null or unknown model makes both
        // the resend and the verification taps send nothing.
        model = (SmsType) intent.getSerializableExtra(IntentCode.ACTIVITY_MODEL);
        mobile = intent.getStringExtra(IntentCode.USER_INPUT_MOBILE);
        imgCode = intent.getStringExtra(IntentCode.IMAGE_CODE);
        imgUuid = intent.getStringExtra(IntentCode.IMAGE_UUID);
        return true;
    }

    @Override
    protected void initView() {
        if (model == SmsType.REGISTER) {//用户注册
            mTitle.setText(getString(R.string.welcome_register_app));
        } else if (model == SmsType.SET_PWD) {//设置密码
            mTitle.setText("找回密码");
        }

        mCustomCodeView.setOnVerificationCodeCompleteListener(new CustomCodeView.OnVerificationCodeCompleteListener() {
            @Override
            public void verificationCodeComplete(String verificationCode) {
                // smsCode is written only when the code is complete; an incomplete code leaves the
                // old value but disables next, so the old value cannot be submitted.
                smsCode = verificationCode;
                mTvNext.setEnabled(true);
                mTvNext.setBackgroundResource(R.drawable.selector_button_pressed_bg);
            }

            @Override
            public void verificationCodeIncomplete(String verificationCode) {
                mTvNext.setEnabled(false);
                mTvNext.setBackgroundResource(R.drawable.selector_button_enable_bg);
            }
        });
    }

    @OnClick({R.id.step_one_get_code, R.id.step_one_next, R.id.step_one_perv})
    public void onViewOnClick(View v){
        switch (v.getId()) {
            case R.id.step_one_get_code://获取短信验证码

                // Resending reuses the image captcha answer and uuid from the previous screen,
                // since this screen has no captcha input.
                SmsCodeParam smsCodeParam = new SmsCodeParam();
                smsCodeParam.userMobile = mobile;
                smsCodeParam.imgCode = imgCode;
                smsCodeParam.imgUuid = imgUuid;

                if (model == SmsType.REGISTER) {
                    getPresenter().getRegisterSmsCode(this,smsCodeParam);
                } else if (model == SmsType.SET_PWD) {
                    getPresenter().getFindPwdSmsCode(this,smsCodeParam);
                }

                break;
            case R.id.step_one_next://下一步
                // Any earlier error tip is cleared before a new check, so only the latest result
                // shows.
                hideErrorTip();

                // Only the phone number and SMS code are verified; the captcha values are not part
                // of this request.
                CheckParam checkParam = new CheckParam();
                checkParam.userMobile = mobile;
                checkParam.smsCode = smsCode;

                if (model == SmsType.REGISTER) {//用户注册
                    getPresenter().checkRegisterSmsCode(this, checkParam);
                } else if (model == SmsType.SET_PWD) {//忘记密码
                    getPresenter().checkFindPwdSmsCode(this, checkParam);
                }
                break;
            case R.id.step_one_perv://返回
                finish();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_step_one;
    }

    @Override
    public boolean isNeedErrorTip() {
        return true;
    }

    /**
     * Gives the base class the get-code view for its countdown, which startCountDownTimer drives
     * in execute and onSmsCodeResult.
     */
    @Override
    public TextView isNeedCountDownTimer() {
        return mTvGetCode;
    }

    @Override
    public PromptModel getPromptMode() {
        return PromptModel.BRACKETS;
    }

    @Override
    protected void execute() {
        // The countdown starts at once because PwdSetActivity opens this screen only after its SMS
        // request succeeds.
        startCountDownTimer();
    }

    @Override
    public void onImageCodeResult(ImageCode o) {

    }

    @Override
    public void onSmsCodeResult() {
        showToast("验证码已发送");
        // Each successful resend restarts the countdown on the get-code view.
        startCountDownTimer();
    }

    @Override
    public void onUserInfo(UserInfo o) {

    }

    @Override
    public void dealNetError(int errorCode, Throwable e) {
        XLog.e("code = " + errorCode + "," + e.getMessage());
        showErrorCodeTips(errorCode, e.getMessage());
    }

    @Override
    public void checkSuccess() {
        // The image captcha values are not passed on; the next step gets only the mode, phone
        // number and verified SMS code.
        LoginJumpUtils.jumpToStepTwoActivity(this,model,mobile,smsCode);
    }
}
