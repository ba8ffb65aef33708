/*
 * Shared base for form screens: it supplies an inline error tip, a resend countdown, input
 * validators and a password visibility toggle. Subclasses opt in by overriding isNeedErrorTip and
 * isNeedCountDownTimer; onCustomNeed then binds the tip views and builds the timer, so
 * showErrorTip, hideErrorTip, the check methods with showError true, and startCountDownTimer all
 * rely on it having run with that opt-in. Error codes shown through showErrorCodeTips get a
 * clickable phrase whose tap reaches onColorTextClick, which opens the login or registration
 * screen. The class implements TextWatcher with empty callbacks for subclasses to fill.
 */
package com.telvonex.android.tjmhjygd.app.main.base;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.login.LoginJumpUtils;
import com.telvonex.android.tjmhjygd.app.main.login.cofing.PromptModel;
import com.telvonex.android.tjmhjygd.app.main.login.cofing.SmsType;
import com.telvonex.android.tjmhjygd.base.BasePresenter;
import com.telvonex.android.tjmhjygd.common.ChannelHelper;
import com.telvonex.android.tjmhjygd.utils.XUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prirevio.framework.base.BaseView;
import com.prirevio.framework.utils.StringUtils;

public abstract class BaseInputActivity<T extends BasePresenter<? extends BaseView>> extends XBaseActivity<T> implements TextWatcher {


    /**
     * Error tip container and its text view, both null until initErrorTipView runs.
     */
    public LinearLayout mErrorTipView;
    public TextView mErrorTip;
    /**
     * View returned by isNeedCountDownTimer; it shows the remaining time and is disabled while the
     * timer runs.
     */
    public TextView mCountDownTimerView;

    /**
     * Created once in onCustomNeed and reused for each start, so every start runs the same full
     * duration again.
     */
    public CountDownTimer mCountDownTimer;

    @Override
    public void onCustomNeed() {
        super.onCustomNeed();
        if (isNeedErrorTip()) {
            initErrorTipView();
        }
        // A non-null view from the override is what turns the countdown on; with the default null
        // no timer is built.
        mCountDownTimerView = isNeedCountDownTimer();
        if (mCountDownTimerView != null) {
            PromptModel promptModel = getPromptMode();
            int second;
            // The variable holds milliseconds: channel "EnvR" gets a 120000 ms (two-minute)
            // countdown, every other channel 5000 ms.
            if (StringUtils.equalsStr(ChannelHelper.getChannel(this), "EnvR")) {
                second = 120000;
            } else {
                second = 5000;
            }
            // Ticks every 1000 ms; the prompt mode is read once here, so a later change to
            // getPromptMode does not affect this timer.
            mCountDownTimer = new CountDownTimer(second, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Skips text updates once the activity is finishing, since the timer can still
                    // tick until onDestroy cancels it.
                    if (isFinishing()) {
                        return;
                    }
                    // Integer division floors the remainder: with 4999 ms left it gives 4, shown
                    // as "4s后重新发送" in NORMAL mode or "重新获取(4)" in BRACKETS mode; CUSTOM hands the
                    // 4 to onSetCountDownTimer instead.
                    long second = millisUntilFinished / 1000;
                    if (promptModel == PromptModel.NORMAL) {
                        mCountDownTimerView.setText(second + "s后重新发送");
                    } else if (promptModel == PromptModel.BRACKETS) {
                        mCountDownTimerView.setText("重新获取(" + second + ")");
                    } else if (promptModel == PromptModel.CUSTOM) {
                        onSetCountDownTimer(second);
                    }

                }

                @Override
                public void onFinish() {
                    // Re-enables the view disabled by startCountDownTimer and restores the resend
                    // label.
                    if (mCountDownTimerView != null) {
                        mCountDownTimerView.setEnabled(true);
                        mCountDownTimerView.setText("重新获取");
                    }
                }
            };

        }

    }

    /**
     * Override to return the view that should show the countdown; the default null disables it.
     */
    public TextView isNeedCountDownTimer() {
        return null;
    }

    public boolean isNeedErrorTip() {
        return false;
    }

    /**
     * Called on each tick only in CUSTOM mode; the value passed is whole seconds left, not
     * milliseconds.
     */
    public void onSetCountDownTimer(long millisUntilFinished) {

    }

    public PromptModel getPromptMode() {
        return PromptModel.NORMAL;
    }

    public void setCountDownTimer(String timerText) {
        mCountDownTimerView.setText(timerText);
    }

    /**
     * Requires the timer built in onCustomNeed; disabling the view stops further taps on it until
     * onFinish enables it again.
     */
    public void startCountDownTimer() {
        mCountDownTimerView.setEnabled(false);
        mCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancels before super so no later onTick or onFinish touches views of the destroyed
        // activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initErrorTipView() {
        // These ids must exist in the subclass layout when isNeedErrorTip returns true; otherwise
        // findViewById leaves the fields null.
        mErrorTipView = findViewById(R.id.ll_error_tip);
        mErrorTip = findViewById(R.id.ec_tv_tipsdesc);


    }

    public void showErrorTip(String content) {
        mErrorTipView.setVisibility(View.VISIBLE);
        mErrorTip.setText(content);
    }

    /**
     * Codes 10002 and 20000501 get fixed prompts with a tappable link; any other code shows the
     * given content as a plain tip.
     */
    public void showErrorCodeTips(int code, String content) {
        if (code == 10002) {
            //账号不存在跳转注册页面
            showErrorTip("当前手机号不存在，请前往注册", code, 12, 14);
        } else if (code == 20000501) {
            //账号已存在跳转登录页面
            showErrorTip("当前手机号已存在，请前往登录", code, 12, 14);
        } else {
            showErrorTip(content);
        }
    }

    public void showErrorTip(String content, int errorCode, int start, int end) {
        mErrorTipView.setVisibility(View.VISIBLE);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        // Sizes the whole text from the px35 dimension, replacing the view's own text size.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.px35));
        spannableString.setSpan(absoluteSizeSpan, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only characters start to end-1 are clickable: for the 14-character prompts from
        // showErrorCodeTips, 12 to 14 covers the last two characters, the words for register or
        // log in.
        spannableString.setSpan(setClickableSpan(errorCode), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; the fully
        // transparent highlight hides the press background.
        mErrorTip.setMovementMethod(LinkMovementMethod.getInstance());
        mErrorTip.setText(spannableString);
        mErrorTip.setHighlightColor(Color.parseColor("#00000000"));
    }

    private ClickableSpan setClickableSpan(final int errorCode) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BaseInputActivity.this.onColorTextClick(errorCode);
                // Reports the click to the Sensors Data auto-track helper after handling it.
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in the text_blue color with an underline instead of the default
                // link style.
                ds.setColor(BaseInputActivity.this.getResources().getColor(R.color.text_blue));
                ds.setUnderlineText(true);
            }
        };
    }

    /**
     * Only the two codes that showErrorCodeTips links are handled; any other code does nothing.
     */
    public void onColorTextClick(int errorCode) {
        if (errorCode == 20000501) {
            //账号已存在跳转登录页面
            LoginJumpUtils.jumpToPwdLoginActivity(this);
        } else if (errorCode == 10002) {
            //账号不存在跳转注册页面
            LoginJumpUtils.jumpToPwdSetActivity(this, SmsType.REGISTER);
        }
    }

    public void hideErrorTip() {
        mErrorTipView.setVisibility(View.GONE);
    }

    public boolean checkPhone(String phone) {
        return checkPhone(phone, true);
    }

    /**
     * With showError false the check is silent and leaves the tip untouched; with true it shows
     * the first failure or hides the tip on success.
     */
    public boolean checkPhone(String phone, boolean showError) {
        //判断手机号是否为空
        if (TextUtils.isEmpty(phone)) {
            if (showError) {
                showErrorTip("请输入手机号");
            }
            return false;

        } else {
            //判断是否正确的手机号
            if (!XUtils.isPhoneNumber(phone)) {
                if (showError) {
                    showErrorTip("请输入正确的11位手机号");
                }
                return false;
            } else {
                if (showError) {
                    hideErrorTip();
                }
            }
        }
        return true;
    }

    public boolean checkCode(String code) {
        return checkCode(code, true);
    }

    /**
     * Empty or fewer than 4 characters fails, so "123" is rejected while "1234" and any longer
     * code pass.
     */
    public boolean checkCode(String code, boolean showError) {
        if (TextUtils.isEmpty(code)) {
            if (showError) {
                showErrorTip("请输入短信验证码");
            }
            return false;
        } else {
            if (code.length() < 4) {
                if (showError) {
                    showErrorTip("短信验证码位数不对");
                }
                return false;
            } else {
                if (showError) {
                    hideErrorTip();
                }
            }
        }
        return true;
    }

    public boolean checkImageCode(String code) {
        return checkImageCode(code, true);
    }

    /**
     * Only emptiness is checked; any non-empty text passes.
     */
    public boolean checkImageCode(String code, boolean showError) {
        if (TextUtils.isEmpty(code)) {
            if (showError) {
                showErrorTip("请输入图形验证码");
            }
            return false;
        } else {
            if (showError) {
                hideErrorTip();
            }
        }
        return true;
    }


    public boolean checkPwd(String pwd) {
        return checkPwd(pwd, true);
    }

    /**
     * Empty or shorter than 6 characters fails: "12345" is rejected, "123456" passes.
     */
    public boolean checkPwd(String pwd, boolean showError) {
        if (TextUtils.isEmpty(pwd)) {
            if (showError) {
                showErrorTip("请输入密码");
            }
            return false;
        } else {
            if (pwd.length() < 6) {
                if (showError) {
                    showErrorTip("请输入6~20位密码");
                }
                return false;
            } else {
                if (showError) {
                    hideErrorTip();
                }
            }
        }
        return true;
    }

    /**
     * show true displays the text plainly, false masks it; the cursor is then placed at the end of
     * the text.
     */
    public void eye(boolean show, EditText editText) {
        if (show) {//显示
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {//隐藏
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }


        editText.setSelection(editText.getText().length());
    }

    /**
     * Empty TextWatcher callbacks so subclasses that add this activity as a watcher override only
     * the ones they need.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
