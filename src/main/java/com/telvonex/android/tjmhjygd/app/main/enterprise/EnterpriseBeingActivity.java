/*
 * Shows the user's enterprises as one list built from pending invitations and joined enterprises,
 * and lets the user enter, join, create or scan for one. The presenter loads the list on start, on
 * pull-to-refresh and on a REFRESH_ENTERPRISE_LIST event. onEnterpriseResult rebuilds the shared
 * data list, which both the adapter and item clicks index into. Entering an enterprise goes
 * through intoEnterprise, then intoSuccess asks for fresh user info. refreshSuccess opens the main
 * screen only when the user holds at least one of three permissions.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.MainJumpUtils;
import com.telvonex.android.tjmhjygd.app.main.base.XBaseActivity;
import com.telvonex.android.tjmhjygd.app.main.enterprise.adapter.EnterpriseListAdapter;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseInto;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseIntoParam;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseList;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.Origin;
import com.telvonex.android.tjmhjygd.app.main.enterprise.presenter.EnterpriseBeingPresenter;
import com.telvonex.android.tjmhjygd.app.main.enterprise.view.IEnterpriseBeingView;
import com.telvonex.android.tjmhjygd.app.main.user.UserInfo;
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr;
import com.telvonex.android.tjmhjygd.app.main.user.UserPermissionCode;
import com.telvonex.android.tjmhjygd.common.model.EventBusTag;
import com.telvonex.android.tjmhjygd.common.model.EventMessage;
import com.telvonex.android.tjmhjygd.utils.ScanMgr;
import com.prirevio.framework.refreshview.MaterialRefreshLayout;
import com.prirevio.framework.refreshview.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterpriseBeingActivity extends XBaseActivity<EnterpriseBeingPresenter> implements IEnterpriseBeingView {

    @BindView(R.id.enterprise_being_tips)
    TextView mEPTip;
    @BindView(R.id.enterprise_being_layout_to_scan)
    LinearLayout mLayToScan;
    @BindView(R.id.enterprise_being_refresh)
    MaterialRefreshLayout mRefresh;
    @BindView(R.id.enterprise_being_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.enterprise_being_btn_to_scan)
    RelativeLayout mToScan;

    private EnterpriseListAdapter mAdapter;
    private List<EnterpriseList.BeJoin> data;
    /**
     * Set only by the adapter's onDefault callback, 1 when on and 0 otherwise, and starts at 0; it
     * is sent with each intoEnterprise request.
     */
    private int defaultFlag; // 1默认企业 0非默认

    @Override
    protected EnterpriseBeingPresenter createPresenter() {
        return new EnterpriseBeingPresenter();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_being;
    }

    @Override
    protected void initView() {
        // Pull-to-refresh reloads the list; the spinner is stopped in onEnterpriseResult or in
        // dealNetError.
        mRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                getPresenter().onEnterpriseList(EnterpriseBeingActivity.this);
            }
        });
        findViewById(R.id.enterprise_being_btn_create).setOnClickListener(v -> EnterpriseJumpUtils.jumpToEnterpriseCreateActivity(this));
    }

    /**
     * Both scan views start the same scan; viewShow keeps exactly one of them visible at a time.
     */
    @OnClick({R.id.enterprise_being_btn_login_out, R.id.enterprise_being_btn_to_scan, R.id.enterprise_being_layout_to_scan})
    public void onViewOnClick(View view) {
        switch (view.getId()) {
            case R.id.enterprise_being_btn_login_out:
                loginOut();
                break;
            case R.id.enterprise_being_btn_to_scan:
            case R.id.enterprise_being_layout_to_scan:
                ScanMgr.getInstance().startScan(this);
                break;
        }
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void execute() {
        // data must exist before any list result arrives, since onEnterpriseResult clears and
        // refills it. The adapter is given this same list, so a click position maps straight to
        // its row.
        data = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new EnterpriseListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnAdapterObserver(new EnterpriseListAdapter.OnAdapterItemClickObserver() {
            @Override
            public void onItemClick(int position) {
                // Rows with flag 1 come from myList and are entered directly. Others come from
                // joinList and open the join screen as an invitation, unless approval is still
                // pending.
                EnterpriseList.BeJoin join = data.get(position);
                if (join.flag == 1) { // 进入企业
                    EnterpriseIntoParam param = new EnterpriseIntoParam();
                    param.enterpriseUuid = join.enterpriseUuid;
                    param.defaultFlag = defaultFlag;
                    getPresenter().intoEnterprise(EnterpriseBeingActivity.this, param);
                } else {
                    // A pending request stops here with a toast instead of opening a second join
                    // form.
                    if (join.isVerify()) { // 申请加入企业中
                        showToast("正在等待企业后台审核中");
                        return;
                    }
                    EnterpriseInto param = new EnterpriseInto();
                    param.enterpriseUuid = join.enterpriseUuid;
                    param.enterpriseIcon = join.enterpriseIcon;
                    param.enterpriseName = join.enterpriseName;
                    EnterpriseJumpUtils.jumpToJoinEnterpriseActivity(EnterpriseBeingActivity.this, Origin.invite, param);
                }
            }

            @Override
            public void onDefault(boolean be) {
                defaultFlag = be ? 1 : 0;
            }
        });
        getPresenter().onEnterpriseList(this);
    }

    /**
     * With enterprises, hides the empty tip and the large scan area and shows the list plus the
     * small scan button; without any, the reverse.
     */
    public void viewShow(boolean has) {
        if (has) {
            mEPTip.setVisibility(View.GONE);
            mLayToScan.setVisibility(View.GONE);
            mToScan.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mEPTip.setVisibility(View.VISIBLE);
            mLayToScan.setVisibility(View.VISIBLE);
            mToScan.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEnterpriseResult(EnterpriseList result) {
        // Stops the pull-to-refresh spinner before the views are swapped.
        refreshComplete();
        viewShow(result.isHasEnterprise());
        // Rebuilds the flattened list: each non-empty group gets a header row of viewType 0
        // followed by its items, joinList first with flag 0, then myList with flag 1. For example,
        // 2 pending and 3 joined give 7 rows: a header at 0, pending at 1–2, a header at 3 and
        // joined at 4–6.
        data.clear();
        if (result.joinList.size() > 0) {
            EnterpriseList.BeJoin title = new EnterpriseList.BeJoin();
            title.viewType = 0;
            title.title = "待加入企业";
            data.add(title);
            for (EnterpriseList.BeJoin join : result.joinList) {
                join.flag = 0;
                data.add(join);
            }
        }
        if (result.myList.size() > 0) {
            EnterpriseList.BeJoin title = new EnterpriseList.BeJoin();
            title.viewType = 0;
            title.title = "我的企业";
            // defaultFlag only matters for this group, since only flag-1 clicks send it.
            title.isShowDefault = true;
            data.add(title);
            for (EnterpriseList.BeJoin join : result.myList) {
                join.flag = 1;
                data.add(join);
            }
        }
        mAdapter.refreshView(data);
    }

    @Override
    public void intoSuccess() {
        // Entering succeeded; user info is refreshed before this screen is left.
        getPresenter().refreshUserInfo(this);
    }

    @Override
    public void onUserInfo(UserInfo result) {

    }

    @Override
    public void dealNetError(int code, Throwable throwable) {
        // Keeps the spinner from hanging after a failed load.
        super.dealNetError(code, throwable);
        refreshComplete();
    }

    /**
     * JoinEnterpriseActivity posts REFRESH_ENTERPRISE_LIST after a successful join, so the list
     * reloads when the user comes back here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onReceiveEvent(EventMessage event) {
        switch (event.code) {
            case EventBusTag.REFRESH_ENTERPRISE_LIST: // 加入企业成功
                getPresenter().onEnterpriseList(this);
                break;
        }
    }

    public void refreshComplete() {
        // mRefresh is null once the bindings are cleared, so a late callback must not touch it.
        if (mRefresh != null) {
            mRefresh.finishRefresh();
        }
    }

    @Override
    public void refreshSuccess() {
        // Needs any one of the HOME, WORKSPACE or MINE permissions, and then the main screen
        // replaces this one. With none of them, the user stays here with a toast.
        if (UserMgr.getInstance().getUserPermission(UserPermissionCode.HOME) ||
                UserMgr.getInstance().getUserPermission(UserPermissionCode.WORKSPACE) ||
                UserMgr.getInstance().getUserPermission(UserPermissionCode.MINE)) {
            MainJumpUtils.jumpMain(this);
            finish();
        } else {
            showToast("暂无任何权限，请联系管理员");
        }
    }

    @Override
    public void onPublicKeySuccess(String publicKey) {
        IEnterpriseBeingView.super.onPublicKeySuccess(publicKey);
    }
}
