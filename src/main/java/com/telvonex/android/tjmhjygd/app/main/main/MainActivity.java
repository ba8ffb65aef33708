/*
 * Hosts the main screen: a ViewPager2 whose tab fragments are chosen by the user's module
 * permissions, plus a drawer listing the user's own enterprises and the ones they were invited to.
 * tabIds maps pager positions to tab container ids, and tab clicks, chooseTab and EventBus switch
 * requests all go through it. Opening the drawer asks MainPresenter for the enterprise list. The
 * list returns in onEnterpriseResult and then triggers a request for unread counts. Entering an
 * enterprise reloads user info, which can rebuild the tabs and posts a switch event to the other
 * pages.
 */
package com.telvonex.android.tjmhjygd.app.main.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.base.XBaseActivity;
import com.telvonex.android.tjmhjygd.app.main.enterprise.EnterpriseJumpUtils;
import com.telvonex.android.tjmhjygd.app.main.enterprise.PersonalCardActivity;
import com.telvonex.android.tjmhjygd.app.main.enterprise.adapter.EnterpriseListAdapter;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseInto;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseIntoParam;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseList;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.MessageCount;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.MessageCountParam;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.Origin;
import com.telvonex.android.tjmhjygd.app.main.main.message.MessageFragment;
import com.telvonex.android.tjmhjygd.app.main.main.mine.MyFragment;
import com.telvonex.android.tjmhjygd.app.main.main.newhome.NewHomeFragment;
import com.telvonex.android.tjmhjygd.app.main.main.workspace.WorkSpaceFragment;
import com.telvonex.android.tjmhjygd.app.main.user.UserInfo;
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr;
import com.telvonex.android.tjmhjygd.app.main.user.UserPermissionCode;
import com.telvonex.android.tjmhjygd.common.model.EventBusTag;
import com.telvonex.android.tjmhjygd.common.model.EventMessage;
import com.telvonex.android.tjmhjygd.databinding.LayoutHomeDrawerBinding;
import com.telvonex.android.tjmhjygd.databinding.LayoutHomeDrawerHeaderBinding;
import com.telvonex.android.tjmhjygd.utils.ScanMgr;
import com.prirevio.framework.refreshview.MaterialRefreshLayout;
import com.prirevio.framework.refreshview.MaterialRefreshListener;
import com.prirevio.framework.utils.GlideUtil;
import com.prirevio.framework.utils.StringUtils;
import com.prirevio.framework.utils.android.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：首页、工作台、消息、我的四个tab，侧边栏切换企业
 */
public class MainActivity extends XBaseActivity<MainPresenter> implements IMainView {

    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.ivWorkSpace)
    ImageView ivWorkSpace;
    @BindView(R.id.ivMessage)
    ImageView ivMessage;
    @BindView(R.id.ivMine)
    ImageView ivMine;
    @BindView(R.id.tvHome)
    TextView tvHome;
    @BindView(R.id.tvWorkSpace)
    TextView tvWorkSpace;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvMine)
    TextView tvMine;
    @BindView(R.id.llHome)
    LinearLayout llHome;
    @BindView(R.id.llWorkSpace)
    LinearLayout llWorkSpace;
    @BindView(R.id.llMessage)
    LinearLayout llMessage;
    @BindView(R.id.llMine)
    LinearLayout llMine;
    @BindView(R.id.viewpager)
    ViewPager2 viewPager;
    @BindView(R.id.home_drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;

    private LayoutHomeDrawerBinding drawerBinding;
    private LayoutHomeDrawerHeaderBinding headerBinding;
    private EnterpriseListAdapter joinAdapter;
    private EnterpriseListAdapter myAdapter;
    /**
     * Both lists are final and refilled in place, so the click observers built in
     * initEnterpriseList keep indexing their current contents.
     */
    private final List<EnterpriseList.BeJoin> joinData = new ArrayList<>();
    private final List<EnterpriseList.BeJoin> myData = new ArrayList<>();
    /**
     * Ids of the tab containers shown, in pager order.
     */
    private List<Integer> tabIds = new ArrayList<>();

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        // Swiping is turned off, so pages change only through the setCurrentItem calls in
        // chooseTab and initTabs.
        viewPager.setUserInputEnabled(false);
        // The tab fragments are handed to the pager once: its list keeps all four for as long as the screen lives.
        ((RecyclerView) viewPager.getChildAt(0)).setItemViewCacheSize(3);
        // Positions are translated through tabIds, e.g. when HOME is not permitted, position 0
        // selects llWorkSpace.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectTab(tabIds.get(position));
            }
        });
        initDrawer();
    }

    @Override
    protected void execute() {
        // Builds the pager and the tab bar from the current permissions before the launch intent's
        // link is parsed.
        initTabs();
        // 推送设备信息
        String registrationId = (String) SharedPreferencesUtils.getInstance().get("registrationId", "");
        getPresenter().requestUMInfo(registrationId, StringUtils.nullToEmpty(UserMgr.getInstance().getUserId()));
        LaunchDeepLinkUriHelper.parse(this, getIntent().getData());
    }

    @OnClick({R.id.llHome, R.id.llWorkSpace, R.id.llMessage, R.id.llMine})
    public void onViewOnClick(View view) {
        chooseTab(view.getId());
    }

    /**
     * 切换tab
     *
     * @param id tab的id，如 R.id.llWorkSpace
     */
    public void chooseTab(@IdRes int id) {
        // indexOf returns -1 for View.NO_ID or for a tab that is not permitted, and then nothing
        // changes; e.g. with tabs Home, Message and Mine, llMine gives index 2.
        int index = tabIds.indexOf(id);
        if (index >= 0) {
            viewPager.setCurrentItem(index, false);
        }
    }

    /**
     * 打开侧边栏
     */
    public void openDrawer() {
        // The header is refreshed and the list reloaded on every open, so the drawer reflects the
        // current state each time it is shown.
        refreshDrawerHeader();
        getPresenter().onEnterpriseList();
        mDrawerLayout.openDrawer(mNavigationView);
    }

    /**
     * Tabs the user has the module permission for.
     */
    private List<Integer> permittedTabIds() {
        // The order is fixed as Home, WorkSpace, Message, Mine. It sets the pager order and is
        // compared with tabIds in onUserInfo, so both lists must be built by this same method.
        List<Integer> ids = new ArrayList<>();
        if (UserMgr.getInstance().getUserPermission(UserPermissionCode.HOME)) ids.add(R.id.llHome);
        if (UserMgr.getInstance().getUserPermission(UserPermissionCode.WORKSPACE)) ids.add(R.id.llWorkSpace);
        if (UserMgr.getInstance().getUserPermission(UserPermissionCode.MESSAGE)) ids.add(R.id.llMessage);
        if (UserMgr.getInstance().getUserPermission(UserPermissionCode.MINE)) ids.add(R.id.llMine);
        return ids;
    }

    private void initTabs() {
        // Tabs that are left out are hidden with GONE, so the remaining ones close up in the bar.
        tabIds = permittedTabIds();
        llHome.setVisibility(tabIds.contains(R.id.llHome) ? View.VISIBLE : View.GONE);
        llWorkSpace.setVisibility(tabIds.contains(R.id.llWorkSpace) ? View.VISIBLE : View.GONE);
        llMessage.setVisibility(tabIds.contains(R.id.llMessage) ? View.VISIBLE : View.GONE);
        llMine.setVisibility(tabIds.contains(R.id.llMine) ? View.VISIBLE : View.GONE);
        List<Fragment> fragments = new ArrayList<>();
        // One fragment is created per id in tabIds order, which keeps pager position i aligned
        // with tabIds.get(i).
        for (int id : tabIds) {
            switch (id) {
                case R.id.llHome:
                    fragments.add(new NewHomeFragment());
                    break;
                case R.id.llWorkSpace:
                    fragments.add(new WorkSpaceFragment());
                    break;
                case R.id.llMessage:
                    fragments.add(new MessageFragment());
                    break;
                case R.id.llMine:
                    fragments.add(new MyFragment());
                    break;
            }
        }
        // A new adapter replaces every fragment, so a rebuild from onUserInfo starts each tab
        // afresh.
        viewPager.setAdapter(new TabFragmentAdapter(this, fragments));
        // With no permitted tab, the pager stays empty and no tab is marked as selected.
        if (!tabIds.isEmpty()) {
            viewPager.setCurrentItem(0, false);
            // Page 0 is shown and its tab highlighted directly, e.g. llWorkSpace when HOME is not
            // permitted.
            selectTab(tabIds.get(0));
        }
    }

    /**
     * Updates all four tabs, including hidden ones, and sets selected only on the tab whose id
     * matches.
     */
    private void selectTab(int id) {
        setTabSelected(llHome, ivHome, tvHome, id);
        setTabSelected(llWorkSpace, ivWorkSpace, tvWorkSpace, id);
        setTabSelected(llMessage, ivMessage, tvMessage, id);
        setTabSelected(llMine, ivMine, tvMine, id);
    }

    private void setTabSelected(LinearLayout tab, ImageView icon, TextView text, int id) {
        boolean selected = tab.getId() == id;
        tab.setSelected(selected);
        icon.setSelected(selected);
        text.setSelected(selected);
    }

    /**
     * H5 / 路由的tab位置：0首页 1工作台 2消息 3通讯录 4我的
     */
    private int tabIdOfPosition(String position) {
        // "3" and every unlisted string map to View.NO_ID, which chooseTab ignores; e.g. "2" gives
        // llMessage.
        switch (position) {
            case "0":
                return R.id.llHome;
            case "1":
                return R.id.llWorkSpace;
            case "2":
                return R.id.llMessage;
            case "4":
                return R.id.llMine;
            default:
                return View.NO_ID;
        }
    }

    //--------------------------------- 侧边栏 ---------------------------------
    private void initDrawer() {
        // The drawer content is attached to the NavigationView. The header is inflated detached
        // and then inserted at index 0, so it sits before the drawer's own children.
        drawerBinding = LayoutHomeDrawerBinding.inflate(getLayoutInflater(), mNavigationView, true);
        headerBinding = LayoutHomeDrawerHeaderBinding.inflate(getLayoutInflater(), drawerBinding.getRoot(), false);
        drawerBinding.getRoot().addView(headerBinding.getRoot(), 0);
        // 我的名片
        headerBinding.drawerCode.setOnClickListener(v -> startActivity(new Intent(this, PersonalCardActivity.class)));
        // 扫一扫
        headerBinding.drawerScan.setOnClickListener(v -> ScanMgr.getInstance().startScan(this));
        // Pull to refresh reloads the same list that opening the drawer does.
        drawerBinding.drawerRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                getPresenter().onEnterpriseList();
            }
        });
        joinAdapter = initEnterpriseList(drawerBinding.drawerJoinEnterpriseRecyclerView, joinData);
        myAdapter = initEnterpriseList(drawerBinding.drawerMyEnterpriseRecyclerView, myData);
        // Both sections stay hidden until the first list result shows which ones have entries.
        drawerBinding.drawerJoinEnterprise.setVisibility(View.GONE);
        drawerBinding.drawerMyEnterprise.setVisibility(View.GONE);
        refreshDrawerHeader();
    }

    /**
     * The click observer indexes the given data list by adapter position, so this adapter must
     * always be refreshed with that same list object.
     */
    private EnterpriseListAdapter initEnterpriseList(RecyclerView recyclerView, List<EnterpriseList.BeJoin> data) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        EnterpriseListAdapter adapter = new EnterpriseListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnAdapterObserver(new EnterpriseListAdapter.OnAdapterItemClickObserver() {
            @Override
            public void onItemClick(int position) {
                onEnterpriseClick(data.get(position));
            }

            @Override
            public void onDefault(boolean isDefault) {
            }
        });
        adapter.refreshView(data);
        return adapter;
    }

    private void onEnterpriseClick(EnterpriseList.BeJoin join) {
        // flag is set in onEnterpriseResult: 1 for the user's own enterprises and 0 for
        // invitations.
        if (join.flag == 1) { // 进入企业
            EnterpriseIntoParam param = new EnterpriseIntoParam();
            param.enterpriseUuid = join.enterpriseUuid;
            param.defaultFlag = join.defaultFlag;
            // On success the presenter calls intoSuccess, which reloads user info.
            getPresenter().intoEnterprise(param);
        } else {
            // An invitation still under review only shows a toast. Otherwise the join screen opens
            // with the enterprise's id, icon and name, with the origin set to invite.
            if (join.isVerify()) { // 申请加入企业中
                showToast("正在等待企业后台审核中");
                return;
            }
            EnterpriseInto param = new EnterpriseInto();
            param.enterpriseUuid = join.enterpriseUuid;
            param.enterpriseIcon = join.enterpriseIcon;
            param.enterpriseName = join.enterpriseName;
            EnterpriseJumpUtils.jumpToJoinEnterpriseActivity(this, Origin.invite, param);
        }
    }

    /**
     * Called on drawer setup, on each open and after entering an enterprise, so it shows UserMgr's
     * values as they are at each of those moments.
     */
    private void refreshDrawerHeader() {
        headerBinding.drawerUserName.setText(UserMgr.getInstance().getOrgUserName());
        headerBinding.drawerUserPosition.setText(UserMgr.getInstance().getOrgUserPosition());
        GlideUtil.load(this, UserMgr.getInstance().getOrgUserAvatar(), headerBinding.drawerUserIcon);
    }

    @Override
    public void onEnterpriseResult(EnterpriseList result) {
        // Stops the pull-to-refresh indicator, whether the load came from pulling or from opening
        // the drawer.
        drawerBinding.drawerRefresh.finishRefresh();
        joinData.clear();
        // viewType 4 with flag 0 marks invitations, and viewType 3 with flag 1 marks own
        // enterprises; onEnterpriseClick branches on flag.
        for (EnterpriseList.BeJoin join : result.joinList) {
            join.viewType = 4;
            join.flag = 0;
            joinData.add(join);
        }
        myData.clear();
        for (EnterpriseList.BeJoin join : result.myList) {
            join.viewType = 3;
            join.flag = 1;
            myData.add(join);
        }
        // A section with no entries is hidden with GONE.
        drawerBinding.drawerJoinEnterprise.setVisibility(joinData.isEmpty() ? View.GONE : View.VISIBLE);
        drawerBinding.drawerMyEnterprise.setVisibility(myData.isEmpty() ? View.GONE : View.VISIBLE);
        joinAdapter.refreshView(joinData);
        myAdapter.refreshView(myData);
        // 各企业的未读消息数
        MessageCountParam param = new MessageCountParam();
        param.userAccountIdList = new ArrayList<>();
        // Only own enterprises that have an IM account id are counted, and no request is sent if
        // none has one; e.g. three own enterprises with one blank id send two ids.
        for (EnterpriseList.BeJoin join : myData) {
            if (!TextUtils.isEmpty(join.userImAccountId)) {
                param.userAccountIdList.add(join.userImAccountId);
            }
        }
        if (!param.userAccountIdList.isEmpty()) {
            getPresenter().requestMessageCount(param);
        }
    }

    @Override
    public void onMessageCount(List<? extends MessageCount> result) {
        // Each count is matched to own enterprises by IM account id; an entry with no matching
        // count keeps its earlier messageCount.
        for (MessageCount count : result) {
            for (EnterpriseList.BeJoin join : myData) {
                if (TextUtils.equals(count.userAccountId, join.userImAccountId)) {
                    join.messageCount = count.unreadNum;
                }
            }
        }
        // Only myAdapter is redrawn, because counts are written only into myData.
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void intoSuccess(String enterpriseUuid) {
        // 进入企业后刷新用户信息
        getPresenter().getUserInfo();
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        // As on entering an enterprise: one without HOME, WORKSPACE or MINE is refused.
        if (!UserMgr.getInstance().getUserPermission(UserPermissionCode.HOME)
                && !UserMgr.getInstance().getUserPermission(UserPermissionCode.WORKSPACE)
                && !UserMgr.getInstance().getUserPermission(UserPermissionCode.MINE)) {
            showToast("暂无任何权限，请联系管理员");
            return;
        }
        // The drawer stays open when entry is refused above.
        mDrawerLayout.closeDrawer(mNavigationView);
        // List.equals compares the ids in order, so fragments are rebuilt only when the permitted
        // tabs change; e.g. losing MESSAGE drops that tab and resets the pager to page 0.
        if (!permittedTabIds().equals(tabIds)) {
            initTabs();
        }
        refreshDrawerHeader();
        myAdapter.notifyDataSetChanged();
        // 切换企业，刷新各页面
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_SWITCH_ENTERPRISE));
    }

    @Override
    public void dealNetError(int code, Throwable throwable) {
        super.dealNetError(code, throwable);
        // Skips the refresh call while drawerBinding has not yet been set by initDrawer.
        if (drawerBinding != null) {
            drawerBinding.drawerRefresh.finishRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        switch (event.code) {
            case EventBusTag.JSBridge.H5_TO_SWITCH_TAB: // H5 / 路由切换tab
                // event.data is turned into a string, e.g. 1 becomes "1" and selects llWorkSpace
                // if that tab is permitted. The callback gets null either way, even when no tab
                // changed.
                chooseTab(tabIdOfPosition(String.valueOf(event.data)));
                if (event.getEventCallback() != null) {
                    event.getEventCallback().onCallbackData(null);
                }
                break;
            case EventBusTag.REFRESH_ENTERPRISE_LIST: // 加入企业成功
                // Nothing is loaded while the drawer is closed, because openDrawer reloads the
                // list anyway.
                if (mDrawerLayout.isDrawerOpen(mNavigationView)) {
                    getPresenter().onEnterpriseList();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is already
        // closed.
        if (mDrawerLayout.isDrawerOpen(mNavigationView)) {
            mDrawerLayout.closeDrawer(mNavigationView);
            return;
        }
        super.onBackPressed();
    }
}
