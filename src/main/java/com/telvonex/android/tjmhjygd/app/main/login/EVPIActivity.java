/*
 * Collects a user's profile (avatar, real name, gender, birthday) and submits it through
 * EVPIPresenter. A cropped image is uploaded by the presenter, and the returned path is kept in
 * userHeadImg. The gender and birthday pickers write userSex and userBirthday from their
 * observers. Confirm reads those fields together with the typed name into an InfoParam. Any of
 * these fields that was never set goes out as null. When the commit succeeds, onSuccess marks the
 * session logged in, opens the enterprise list screen and closes this screen.
 */
package com.telvonex.android.tjmhjygd.app.main.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.base.BaseCameraActivity;
import com.telvonex.android.tjmhjygd.app.main.enterprise.EnterpriseJumpUtils;
import com.telvonex.android.tjmhjygd.app.main.login.entity.InfoParam;
import com.telvonex.android.tjmhjygd.app.main.login.presenter.EVPIPresenter;
import com.telvonex.android.tjmhjygd.app.main.login.view.IEVPIView;
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr;
import com.telvonex.android.tjmhjygd.common.model.HttpEntity_UploadResource;
import com.telvonex.android.tjmhjygd.wigget.RoundImageView;
import com.telvonex.android.tjmhjygd.xpop.DatePop;
import com.telvonex.android.tjmhjygd.xpop.GenderPop;
import com.telvonex.android.tjmhjygd.xpop.XPopUtils;
import com.prirevio.framework.utils.GlideUtil;
import com.prirevio.framework.utils.android.ToastUtils;

public class EVPIActivity extends BaseCameraActivity<EVPIPresenter> implements IEVPIView {
    @BindView(R.id.layout_perfect_info_avatar)
    LinearLayout mLayAvatar;
    @BindView(R.id.perfect_info_avatar)
    RoundImageView mUserAvatar;
    @BindView(R.id.perfect_info_name_input)
    EditText mNameInput;
    @BindView(R.id.perfect_info_gender)
    TextView mGender;
    @BindView(R.id.perfect_info_birthday)
    TextView mBirthday;
    /**
     * Set only by a successful upload in onUploadResult. It stays null if the user never uploads
     * an avatar.
     */
    private String userHeadImg;
    private String userName;
    /**
     * Holds the value GenderPop.getGender returns for the chosen label, which may differ from the
     * text shown in mGender.
     */
    private String userSex;
    /**
     * Holds the date string from DatePop's observer. It is null until a date is picked.
     */
    private String userBirthday;

    @Override
    protected void initView() {

    }

    @Override
    protected void execute() {

    }

    @Override
    protected EVPIPresenter createPresenter() {
        return new EVPIPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_info;
    }

    /**
     * The cropped image is handed to the presenter only after the base class handles it. The
     * upload outcome comes back through onUploadResult.
     */
    @Override
    public void onCorpResult(String result) {
        super.onCorpResult(result);
        getPresenter().uploadImage(result);
    }

    /**
     * Runs after the profile commit succeeds. Calling finish removes this screen, so Back from the
     * enterprise screen does not return to it.
     */
    @Override
    public void onSuccess() {
        UserMgr.getInstance().setIsLogin(true);
        EnterpriseJumpUtils.jumpToEnterpriseBeingActivity(this);
        finish();
    }

    @Override
    public void onUploadResult(boolean success, String retMsg, HttpEntity_UploadResource result) {
        // On failure nothing is touched, so the earlier avatar path and image stay in place.
        if (success) {
            String filePath = result.data.fileFullPath;
            this.userHeadImg = filePath;
            GlideUtil.load(this, filePath, mUserAvatar);
        }
    }

    @OnClick({R.id.perfect_info_confirm, R.id.perfect_info_choose_gender, R.id.perfect_info_choose_birthday, R.id.layout_perfect_info_avatar, R.id.perfect_info_login_out})
    public void onViewOnClick(View view) {
        switch (view.getId()) {
            case R.id.perfect_info_login_out:
                //登出
                loginOut();
                break;
            case R.id.layout_perfect_info_avatar:
                showCameraPop();
                break;
            case R.id.perfect_info_choose_birthday:
                //出生年月选择
                DatePop DataPop = new DatePop(this)
                        .setObserver(s -> {
                            userBirthday = s;
                            mBirthday.setText(s);
                        });
                // A label such as "2000-05-12" splits into year, month and day, which seed the
                // picker. Text without a '-' (for example an empty label) splits into one element,
                // so the picker's own current date is used instead.
                String[] time = mBirthday.getText().toString().trim().split("-");
                if (time.length > 1) {
                    DataPop.setDate(time[0], time[1], time[2]);
                } else {
                    DataPop.setDate(DataPop.getYear(), DataPop.getMonth(), DataPop.getDay());
                }
                XPopUtils.showPop(this, DataPop);
                break;
            case R.id.perfect_info_choose_gender:
                //性别选择
                String sex = mGender.getText().toString().trim();
                GenderPop genderPop = new GenderPop(this);
                genderPop.setDefault(sex).setObserver(s -> {
                    userSex = genderPop.getGender(s);
                    mGender.setText(s);
                });
                XPopUtils.showPop(this, genderPop);
                break;
            case R.id.perfect_info_confirm:
                // Only the name is checked. Gender, birthday and avatar may still be null when the
                // form is submitted.
                String name = mNameInput.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("真实姓名不可为空");
                    return;
                }
                InfoParam infoParam = new InfoParam();
                infoParam.userBirthday = userBirthday;
                infoParam.userHeadImg = userHeadImg;
                infoParam.userName = name;
                infoParam.userSex = userSex;
                // A successful commit comes back through onSuccess.
                getPresenter().onInfoCommit(this, infoParam);
                break;
        }
    }
}
