package com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo.editphone;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.base.BaseInputActivity;
import com.telvonex.android.tjmhjygd.app.main.login.entity.CheckParam;
import com.telvonex.android.tjmhjygd.app.main.login.entity.ImageCode;
import com.telvonex.android.tjmhjygd.app.main.login.entity.SmsCodeParam;
import com.telvonex.android.tjmhjygd.common.model.IntentCode;
import com.elvishew.xlog.XLog;

/**
 * Step for the old number: an SMS code sent to the current phone is verified, then the new-phone
 * step opens.
 */
public class OldPhoneActivity extends BaseInputActivity<EditPhonePresenter> implements IEditPhoneView {

    private TextView tvPhone;
    private EditText etSmsCode;
    private TextView tvGetCode;

    /**
     * 当前手机号
     */
    private String phone;

    @Override
    protected EditPhonePresenter createPresenter() {
        return new EditPhonePresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        phone = intent.getStringExtra(IntentCode.MINE_EDIT_PHONE_OLD);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_phone_old;
    }

    @Override
    protected void execute() {
    }

    @Override
    protected void initView() {
        setTitleString("修改手机号");
        tvPhone = findViewById(R.id.tvPhone);
        etSmsCode = findViewById(R.id.etSmsCode);
        tvGetCode = findViewById(R.id.tvGetCode);
        tvPhone.setText(phone);
        tvGetCode.setOnClickListener(this::onViewOnClick);
        findViewById(R.id.tvNext).setOnClickListener(this::onViewOnClick);
    }

    @Override
    public TextView isNeedCountDownTimer() {
        return tvGetCode;
    }

    @Override
    public boolean isNeedErrorTip() {
        return true;
    }

    public void onViewOnClick(View v) {
        hideErrorTip();
        switch (v.getId()) {
            case R.id.tvGetCode:
                //获取原手机验证码
                SmsCodeParam param = new SmsCodeParam();
                param.userMobile = phone;
                getPresenter().getOldSmsCode(this, param);
                break;
            case R.id.tvNext:
                //验证原手机
                String smsCode = etSmsCode.getText().toString().trim();
                if (checkCode(smsCode)) {
                    CheckParam checkParam = new CheckParam();
                    checkParam.userMobile = phone;
                    checkParam.smsCode = smsCode;
                    getPresenter().checkOldPhone(this, checkParam);
                }
                break;
        }
    }

    @Override
    public void onImageCodeResult(ImageCode data) {
    }

    @Override
    public void onSmsCodeResult() {
        showToast("验证码已发送");
        startCountDownTimer();
    }

    @Override
    public void dealNetError(int code, Throwable throwable) {
        showErrorTip(throwable.getMessage());
        XLog.e("code = " + code + "," + throwable.getMessage());
    }

    @Override
    public void checkPhoneResult() {
        // The old phone is verified: the new-phone step takes over.
        startActivity(new Intent(this, NewPhoneActivity.class));
        finish();
    }
}
