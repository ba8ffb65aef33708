/*
 * Edits the user's name or shows the current phone number, depending on the boolean extra read in
 * getData. In name mode the save button sends the entered name through
 * MyInfoPresenter.editUserInfo. When editUserInfoResult is called, the screen asks for user info
 * again and closes. In phone mode the button opens the old-phone step with the current value. The
 * screen also finishes when an UPDATE_PHONE event arrives on the main thread, so it closes once
 * the phone flow reports a change.
 */
package com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo.editname;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.MainJumpUtils;
import com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo.EditUserInfoParam;
import com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo.IMyInfoView;
import com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo.MyInfoPresenter;
import com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo.UserShortInfo;
import com.telvonex.android.tjmhjygd.app.main.user.UserInfo;
import com.telvonex.android.tjmhjygd.base.BaseActivity;
import com.telvonex.android.tjmhjygd.common.model.EventBusTag;
import com.telvonex.android.tjmhjygd.common.model.EventMessage;
import com.telvonex.android.tjmhjygd.common.model.HttpEntity_UploadResource;
import com.telvonex.android.tjmhjygd.common.model.IntentCode;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prirevio.framework.utils.StringUtils;
import com.prirevio.framework.utils.android.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditNameActivity extends BaseActivity<MyInfoPresenter> implements IMyInfoView {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.tvOprate)
    TextView tvOprate;

    /**
     * Set once in getData; it is false when the extra is absent, and false selects phone mode.
     */
    private boolean isEditName;
    /**
     * Current name or phone number from the intent; it fills both the name field and the phone
     * label, and is passed on unchanged to the old-phone screen.
     */
    private String value;

    @Override
    protected MyInfoPresenter createPresenter() {
        return new MyInfoPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        isEditName = intent.getBooleanExtra(IntentCode.MINE_IS_EDIT_NAME, false);
        value = intent.getStringExtra(IntentCode.MINE_EDIT_NAME_VALUE);
        // Returning true accepts any intent, including one without these extras.
        return true;
    }

    @Override
    protected void execute() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void initView() {
        setTitleString(isEditName ? "个人资料" : "修改手机号");
        llName.setVisibility(isEditName ? View.VISIBLE : View.GONE);
        llPhone.setVisibility(isEditName ? View.GONE : View.VISIBLE);
        etName.setText(value);
        // Puts the cursor after the existing text so typing appends to it.
        etName.setSelection(value.length());
        tvPhone.setText(value);
        tvOprate.setText(isEditName ? "保存" : "修改手机号");
        if (isEditName) {
            etName.requestFocus();
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {

    }

    @Override
    public void getUserShortInfoResult(UserShortInfo userShortInfo) {

    }

    @Override
    public void editUserInfoResult() {
        // Asks the presenter to reload user info before this screen closes.
        getPresenter().getUserInfo();
        finish();
    }

    @Override
    public void onUploadResult(boolean isSuccess, String url, HttpEntity_UploadResource data) {

    }

    @OnClick({R.id.tvOprate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvOprate:
                if (isEditName) {
                    // An empty field shows a toast and sends nothing.
                    if (StringUtils.isNotEmpty(etName.getText().toString())) {
                        EditUserInfoParam param = new EditUserInfoParam();
                        param.userName = etName.getText().toString();
                        getPresenter().editUserInfo(this, param);
                    } else {
                        ToastUtils.showShort("请输入姓名");
                    }
                } else {
                    // Phone mode never calls the presenter; it only hands the current number to
                    // the next step.
                    MainJumpUtils.jumpToOldPhoneActivity(this, value);
                }
                break;
        }
        // Reports the click to the Sensors analytics helper after the switch, whichever branch
        // ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public boolean isUseEventBus() {
        // Returning true opts this screen into EventBus delivery, which onReceiveEvent depends on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Event codes other than UPDATE_PHONE are ignored.
        switch (message.code) {
            case EventBusTag.UPDATE_PHONE:
                finish();
                break;
        }
    }

}
