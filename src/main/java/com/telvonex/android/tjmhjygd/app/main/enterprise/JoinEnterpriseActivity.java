/*
 * Lets the user join one enterprise either from a scanned code or from an invitation, chosen by
 * the Origin extra. getData reads that extra and the enterprise details, then initView and execute
 * set up the form for that origin. The commit button sends a scan join or an invite join through
 * the presenter. A successful join posts REFRESH_ENTERPRISE_LIST so the enterprise list reloads,
 * then closes this screen.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.base.BaseInputActivity;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseInto;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.JoinInviteParam;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.JoinScanParam;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.Origin;
import com.telvonex.android.tjmhjygd.app.main.enterprise.presenter.JoinEnterprisePresenter;
import com.telvonex.android.tjmhjygd.app.main.enterprise.view.JoinEnterpriseView;
import com.telvonex.android.tjmhjygd.common.model.EventBusTag;
import com.telvonex.android.tjmhjygd.common.model.EventMessage;
import com.telvonex.android.tjmhjygd.wigget.RoundImageView;
import com.prirevio.framework.utils.GlideUtil;

import org.greenrobot.eventbus.EventBus;

public class JoinEnterpriseActivity extends BaseInputActivity<JoinEnterprisePresenter> implements JoinEnterpriseView {

    @BindView(R.id.join_enterprise_layout_name_input)
    LinearLayout mLayoutNameInput;
    @BindView(R.id.join_enterprise_logo)
    RoundImageView mLogo;
    @BindView(R.id.join_enterprise_name)
    TextView mName;
    @BindView(R.id.join_enterprise_name_input)
    EditText mInputName;
    @BindView(R.id.join_enterprise_to_join)
    TextView mCommit;
    private Origin origin;
    /**
     * Needed in both modes: its enterpriseUuid is read in execute and again on commit.
     */
    private EnterpriseInto enterpriseInfo;

    @Override
    protected JoinEnterprisePresenter createPresenter() {
        return new JoinEnterprisePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_enterprise;
    }

    @Override
    protected boolean getData(Intent intent) {
        // An origin that is neither scan nor invite, including a missing extra, makes every origin
        // branch below do nothing.
        origin = (Origin) intent.getSerializableExtra("origin");
        enterpriseInfo = (EnterpriseInto) intent.getSerializableExtra("enterpriseInfo");
        return true;
    }

    @Override
    protected void initView() {
        // A scan join needs no name, so the field is hidden and commit starts enabled. An invite
        // join starts disabled until a name is typed.
        if (origin == Origin.scan) {
            mLayoutNameInput.setVisibility(View.GONE);
            mCommit.setEnabled(true);
            mCommit.setBackgroundResource(R.drawable.selector_button_pressed_bg);
        } else if (origin == Origin.invite) {
            mCommit.setEnabled(false);
            mLayoutNameInput.setVisibility(View.VISIBLE);
            mCommit.setBackgroundResource(R.drawable.selector_button_enable_bg);
        }
        mInputName.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        String name = mInputName.getText().toString().trim();
        // Commit is enabled only for a non-blank trimmed name and an enterprise not already
        // joined, with a null info counting as not joined. For example, "  " trims to empty and
        // disables it.
        mCommit.setEnabled(name.length() > 0 && (enterpriseInfo == null || !enterpriseInfo.isJoined()));
        if (mCommit.isEnabled()) {
            mCommit.setBackgroundResource(R.drawable.selector_button_pressed_bg);
        } else {
            mCommit.setBackgroundResource(R.drawable.selector_button_enable_bg);
        }
    }

    @OnClick(R.id.join_enterprise_to_join)
    public void onViewOnClick(View view) {
        switch (view.getId()) {
            case R.id.join_enterprise_to_join:
                String name = mInputName.getText().toString().trim();
                // Scan joins send the code, enterprise and business ids and ignore the name field.
                if (origin == Origin.scan) { // 扫码加入
                    JoinScanParam param = new JoinScanParam();
                    param.qrUuid = enterpriseInfo.qrUuid;
                    param.enterpriseUuid = enterpriseInfo.enterpriseUuid;
                    param.orgBusinessUuid = enterpriseInfo.orgBusinessUuid;
                    getPresenter().toScanJoinEnterprise(this, param);
                } else if (origin == Origin.invite) { // 邀请加入
                    // A blank name is rejected here with a toast before any request is sent.
                    if (TextUtils.isEmpty(name)) {
                        showToast("请输入真实姓名");
                        return;
                    }
                    JoinInviteParam param = new JoinInviteParam();
                    param.enterpriseUuid = enterpriseInfo.enterpriseUuid;
                    param.userName = name;
                    getPresenter().toJoinEnterprise(this, param);
                }
                break;
        }
    }

    @Override
    protected void execute() {
        // Scan mode asks the presenter for the details by enterpriseUuid. Invite mode already has
        // them from the extra and fills the header directly through onScanEnterpriseInto.
        if (origin == Origin.scan) {
            getPresenter().getScanEnterpriseInfo(enterpriseInfo.enterpriseUuid);
        } else if (origin == Origin.invite) {
            onScanEnterpriseInto(enterpriseInfo);
        }
    }

    @Override
    public void onScanEnterpriseInto(EnterpriseInto result) {
        GlideUtil.load(mLogo.getContext(), result.enterpriseIcon, mLogo);
        mName.setText(result.enterpriseName);
        // An enterprise that is already joined leaves commit disabled.
        mCommit.setEnabled(!result.isJoined());
    }

    @Override
    public void onJoinSuccess() {
        // EnterpriseBeingActivity subscribes to this tag and reloads its list.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_ENTERPRISE_LIST));
        finish();
    }

    @Override
    public String getBarTitle() {
        return "加入企业";
    }
}
