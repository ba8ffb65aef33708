/*
 * Shows the signed-in user's name, position, company and avatar, and routes taps on the screen's
 * entries to H5 pages or native screens. All displayed values come from the UserMgr singleton
 * through initUser, not from the presenter's result. initUser runs at start-up, after a
 * pull-to-refresh returns, when an EventBus refresh event arrives, and when the fragment becomes
 * visible. Pull-to-refresh asks MyPresenter for fresh user info. Both onUserInfo and dealNetError
 * stop the refresh spinner, so it ends whichever way the request finishes.
 */
package com.telvonex.android.tjmhjygd.app.main.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.MainJumpUtils;
import com.telvonex.android.tjmhjygd.app.main.config.Constant;
import com.telvonex.android.tjmhjygd.app.main.main.mine.about.AboutUsActivity;
import com.telvonex.android.tjmhjygd.app.main.main.setting.SettingFragment;
import com.telvonex.android.tjmhjygd.app.main.user.UserInfo;
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr;
import com.telvonex.android.tjmhjygd.base.BaseFragment;
import com.telvonex.android.tjmhjygd.common.model.EventBusTag;
import com.telvonex.android.tjmhjygd.common.model.EventMessage;
import com.telvonex.android.tjmhjygd.wigget.roundimageview.CircleImageView;
import com.hl.arch.base.FragmentContainerActivityKt;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prirevio.framework.refreshview.MaterialRefreshLayout;
import com.prirevio.framework.refreshview.MaterialRefreshListener;
import com.prirevio.framework.utils.GlideUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：我的
 */

public class MyFragment extends BaseFragment<MyPresenter> implements IMyView {

    @BindView(R.id.civHead)
    CircleImageView civHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvAboutVersion)
    TextView tvAboutVersion;

    /**
     * Pull-to-refresh container; its spinner is stopped in onUserInfo and dealNetError.
     */
    @BindView(R.id.mrlRefresh)
    MaterialRefreshLayout mrlRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MyPresenter createPresenter() {
        return new MyPresenter();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // A pull only starts the request; the screen is redrawn later, when onUserInfo calls back.
        mrlRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout mLayout) {
                getPresenter().getUserInfo();
            }
        });
        // Fills the header straight away from whatever UserMgr already holds, without waiting for
        // a network reply.
        initUser();
    }

    /**
     * Left empty: the refresh listener and initUser cover all data loading.
     */
    @Override
    protected void requestData() {
    }
    @Override
    protected boolean isNeedUpdateStatusBar() {
        return false;
    }

    /**
     * Returning true lets onReceiveEvent receive EventBus events.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }
    /**
     * Every id listed here must exist in the layout, because the binding class looks each one up
     * as a required view. rlInfo is bound but has no case in the switch, so a tap on it only
     * reaches the tracking call at the end.
     */
    @OnClick({R.id.rlInfo, R.id.mine_drawer_code, R.id.llApplicationOrder, R.id.llServiceOrder, R.id.llHardcoreOrder, R.id.llShoppingCart, R.id.llInfo, R.id.llAddress, R.id.llCompany, R.id.llCommodityCollection, R.id.llAboutUs, R.id.llSetting})
    public void onClick(View view) {
        // Most entries open an H5 page whose URL Constant.getH5Url builds from a path; some use
        // the two-argument jump and others the four-argument form with an empty string and 1.
        switch (view.getId()) {
            case R.id.llCommodityCollection:
                //商品收藏 /collection
                MainJumpUtils.jumpToBridgeActivity(getActivity(), Constant.getH5Url(getContext(), "/collection"));

                break;
            case R.id.llCompany:
                //企业管理 /entepriseManager
                MainJumpUtils.jumpToBridgeActivity(getActivity(), "", Constant.getH5Url(getContext(), "/entepriseManager"), 1);
                break;
            case R.id.llAddress:
                //地址管理 /sitemanagement
                MainJumpUtils.jumpToBridgeActivity(getActivity(), "", Constant.getH5Url(getContext(), "/sitemanagement"), 1);
                break;
            case R.id.llInfo:
                //个人信息
                MainJumpUtils.jumpToMyInfoActivity(getContext());
                break;
            case R.id.llShoppingCart:
                //购物车 /shoppingCart (H5)
                MainJumpUtils.jumpToBridgeActivity(getActivity(), Constant.getH5Url(getContext(), "/shoppingCart"));
                break;
            case R.id.llHardcoreOrder:
                //硬件订单 /hardwareorders/order (H5)
                MainJumpUtils.jumpToBridgeActivity(getActivity(), "", Constant.getH5Url(getContext(), "/hardwareorders/order"), 1);
                break;
            case R.id.llServiceOrder:
                //服务订单 /applicationorder/order (H5)
                MainJumpUtils.jumpToBridgeActivity(getActivity(), "", Constant.getH5Url(getContext(), "/applicationorder/order"), 1);
                break;
            case R.id.llApplicationOrder:
                //应用订单 /myapplication/order (H5)
                MainJumpUtils.jumpToBridgeActivity(getActivity(), "", Constant.getH5Url(getContext(), "/myapplication/order"), 1);

                break;
            case R.id.llAboutUs:
                //关于我们
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.llSetting:
                //设置
                FragmentContainerActivityKt.startFragment(this, SettingFragment.class, null);
                break;
            case R.id.mine_drawer_code:
                //我的名片 /businescard
                MainJumpUtils.jumpToBridgeActivity(getActivity(), Constant.getH5Url(getContext(), "/businescard"));
                break;
            default:
                break;
        }
        // Runs after every branch, including default, so each bound tap is reported to Sensors
        // Data once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        // The passed UserInfo is not read; the header is rebuilt from UserMgr.
        mrlRefresh.finishRefresh();
        initUser();
    }

    @Override
    public void dealNetError(int errorCode, Throwable err) {
        super.dealNetError(errorCode, err);
        // The null check covers an error that arrives after unbind has cleared mrlRefresh.
        if (mrlRefresh != null) mrlRefresh.finishRefresh();
    }

    /**
     * 初始化用户信息
     */
    private void initUser() {
        tvName.setText(UserMgr.getInstance().getOrgUserName());
        String position = UserMgr.getInstance().getOrgUserPosition();
        // Adds a leading slash only when a position exists, so "Manager" shows as "/Manager" after
        // the name, while an empty position shows nothing and no stray slash.
        if (position.length() > 0)
            position = "/" + position;
        tvPosition.setText(position);

        tvCompany.setText(UserMgr.getInstance().getCurrentCompany());
        GlideUtil.load(civHead.getContext(), UserMgr.getInstance().getOrgUserAvatar(), civHead);
    }

    /**
     * MAIN thread mode is needed because initUser writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        switch (event.code) {
            // Both tags fall through to the same redraw: switching company and a user-info change
            // each reload the header from UserMgr.
            case EventBusTag.REFRESH_SWITCH_ENTERPRISE:
            case EventBusTag.REFRESH_USER_INFO: {
                initUser();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the views are bound or after they are cleared, when tvName is
        // null; the check prevents initUser from touching missing views.
        if (isVisibleToUser && tvName != null) {
            initUser();
        }
    }




}
