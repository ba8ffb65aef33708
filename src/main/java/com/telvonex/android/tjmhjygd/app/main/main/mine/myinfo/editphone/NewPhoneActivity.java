/*
 * Collects a new phone number, an image code and an SMS code, then submits them to change the
 * account's phone. On open, execute asks EditPhonePresenter for an image code, and tapping the
 * image fetches another. Get-code sends the number, the typed image code and its uuid; next sends
 * the number and the SMS code. The activity listens to all three fields for text and focus
 * changes, enabling next only when all pass the checks and highlighting the focused field's row.
 * After a successful update, checkPhoneResult hides the form, shows the tip and clears the local
 * login, leaving re-login as the way forward.
 */
package com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo.editphone;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.MainJumpUtils;
import com.telvonex.android.tjmhjygd.app.main.base.BaseInputActivity;
import com.telvonex.android.tjmhjygd.app.main.login.entity.CheckParam;
import com.telvonex.android.tjmhjygd.app.main.login.entity.ImageCode;
import com.telvonex.android.tjmhjygd.app.main.login.entity.SmsCodeParam;
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr;
import com.telvonex.android.tjmhjygd.wigget.RoundImageView;
import com.elvishew.xlog.XLog;

public class NewPhoneActivity extends BaseInputActivity<EditPhonePresenter> implements IEditPhoneView, View.OnFocusChangeListener {

    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvReLogin)
    TextView tvBack;
    @BindView(R.id.rlTip)
    RelativeLayout rlTip;
    @BindView(R.id.tvPhoneArea)
    TextView tvPhoneArea;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.llPhoneArea)
    LinearLayout llPhoneArea;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.etImageCode)
    EditText etImageCode;
    @BindView(R.id.rivImageCode)
    RoundImageView rivImageCode;
    @BindView(R.id.llImageCode)
    LinearLayout llImageCode;
    @BindView(R.id.etSmsCode)
    EditText etSmsCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.llSmsCode)
    LinearLayout llSmsCode;
    @BindView(R.id.tvNext)
    TextView tvNext;

    /**
     * 图形验证码的uuid
     */
    private String imgUuid;

    @Override
    protected EditPhonePresenter createPresenter() {
        return new EditPhonePresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Needs no intent extras, so any intent is accepted.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_phone_new;
    }

    @Override
    protected void execute() {
        // Loads the first image code as soon as the screen opens, so get-code has a uuid to send.
        getPresenter().getImageCode();
    }

    @Override
    protected void initView() {
        setTitleString("修改手机号");
        etPhone.setOnFocusChangeListener(this);
        etPhone.addTextChangedListener(this);
        etSmsCode.setOnFocusChangeListener(this);
        etSmsCode.addTextChangedListener(this);
        etImageCode.setOnFocusChangeListener(this);
        etImageCode.addTextChangedListener(this);
    }

    @Override
    public TextView isNeedCountDownTimer() {
        // Gives the base input class tvGetCode as the view for its countdown, which
        // onSmsCodeResult starts.
        return tvGetCode;
    }

    @Override
    public boolean isNeedErrorTip() {
        return true;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The base handler runs first; then the next button's state is recomputed from all three
        // trimmed fields on every edit.
        super.afterTextChanged(editable);
        String phone = etPhone.getText().toString().trim();
        String imgCode = etImageCode.getText().toString().trim();
        String smsCode = etSmsCode.getText().toString().trim();
        // The checks are called with false here, unlike the click handlers, which use the
        // one-argument forms; next is enabled only when all three pass.
        tvNext.setEnabled(checkPhone(phone, false) && checkImageCode(imgCode, false) && checkCode(smsCode, false));
        // The background is set after setEnabled so it follows the state just computed.
        if (tvNext.isEnabled()) {
            tvNext.setBackgroundResource(R.drawable.selector_button_pressed_bg);
        } else {
            tvNext.setBackgroundResource(R.drawable.selector_button_enable_bg);
        }
    }

    @OnClick({2131362832, R.id.rivImageCode, R.id.tvGetCode, R.id.tvNext, R.id.tvReLogin, 2131362816})
    public void onViewOnClick(View v) {
        String phone = etPhone.getText().toString().trim();
        String imgCode = etImageCode.getText().toString().trim();
        String smsCode = etSmsCode.getText().toString().trim();
        switch (v.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.tvReLogin:
                //重新登录
                UserMgr.getInstance().setIsLogin(false);
                UserMgr.getInstance().clearUserInfo();
                MainJumpUtils.jumpToLoginActivity(this);
                ActivityUtils.finishAllActivities();
                break;
            case R.id.rivImageCode:
                //换一张图形验证码
                hideErrorTip();
                getPresenter().getImageCode();
                break;
            case R.id.tvGetCode:
                hideErrorTip();
                // Both checks must pass before the request. imgUuid is whatever the last image
                // code response set, or null if none has arrived.
                if (checkPhone(phone) && checkImageCode(imgCode)) {
                    //获取验证码
                    SmsCodeParam param = new SmsCodeParam();
                    param.userMobile = phone;
                    param.imgCode = imgCode;
                    param.imgUuid = imgUuid;
                    getPresenter().getNewSmsCode(this, param);
                }
                break;
            case R.id.tvNext:
                hideErrorTip();
                // The image code is not rechecked or sent at this step; only the number and the
                // SMS code go to updateNewPhone.
                if (checkPhone(phone) && checkCode(smsCode)) {
                    //下一步
                    CheckParam param = new CheckParam();
                    param.userMobile = phone;
                    param.smsCode = smsCode;
                    getPresenter().updateNewPhone(this, param);
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        // Focusing a field highlights its row and resets the other two; losing focus resets only
        // its own row, since the next focus event styles the rest.
        switch (view.getId()) {
            case R.id.etPhone:
                //手机号输入框
                if (focus) {
                    llPhone.setBackgroundResource(R.drawable.shape_login_input_bg_focus);
                    llImageCode.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                    llSmsCode.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                } else {
                    llPhone.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                }
                break;
            case R.id.etImageCode:
                //图形验证码输入框
                if (focus) {
                    llPhone.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                    llImageCode.setBackgroundResource(R.drawable.shape_login_input_bg_focus);
                    llSmsCode.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                } else {
                    llImageCode.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                }
                break;
            case R.id.etSmsCode:
                //验证码输入框
                if (focus) {
                    llPhone.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                    llImageCode.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                    llSmsCode.setBackgroundResource(R.drawable.shape_login_input_bg_focus);
                } else {
                    llSmsCode.setBackgroundResource(R.drawable.shape_login_input_bg_normal);
                }
                break;
        }
    }

    @Override
    public void onImageCodeResult(ImageCode data) {
        // Stores the uuid that must go with the typed image code, replacing any earlier one so it
        // matches the image now shown.
        this.imgUuid = data.imgUuid;
        Glide.with(this).load(data.imgCode).into(rivImageCode);
    }

    @Override
    public void onSmsCodeResult() {
        // The countdown on tvGetCode starts only after the server accepts the request.
        showToast("验证码已发送");
        startCountDownTimer();
    }

    @Override
    public void dealNetError(int code, Throwable throwable) {
        // Shows the throwable's message as the error tip and logs it with the code.
        showErrorTip(throwable.getMessage());
        XLog.e("code = " + code + "," + throwable.getMessage());
    }

    @Override
    public void checkPhoneResult() {
        // The form is hidden and the tip shown, and the back view is hidden too. That leaves the
        // tip's re-login action as the way on, and the session is cleared to match.
        llContent.setVisibility(View.GONE);
        rlTip.setVisibility(View.VISIBLE);
        hideBackView();
        UserMgr.getInstance().setIsLogin(false);
        UserMgr.getInstance().clearUserInfo();
    }
}
