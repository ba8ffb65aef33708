/*
 * Shows one app group: its name, a grid of enabled apps, and a grid of disabled apps, with actions
 * to rename the group, delete it, and manage single apps. getData takes the group from the
 * "AppLib.App" extra. initView builds two five-column grids, and execute asks the presenter to
 * load the group's apps, which come back through onCurrentGroupAppResult and rebuild both lists.
 * EventBus events, received because isUseEventBus returns true, and a successful removal both call
 * execute again to reload. The entity field holds the code of the app last picked in a grid and is
 * returned when a GET_APP_DETAIL event asks for it.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.MainJumpUtils;
import com.telvonex.android.tjmhjygd.app.main.base.XBaseActivity;
import com.telvonex.android.tjmhjygd.app.main.config.Constant;
import com.telvonex.android.tjmhjygd.app.main.network.bean.RemoveAppFromGroupParam;
import com.telvonex.android.tjmhjygd.app.main.web.entity.H5AppDetailEntity;
import com.telvonex.android.tjmhjygd.app.main.workspace.adapter.WorkSpaceAdapter;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.GroupInfoParam;
import com.telvonex.android.tjmhjygd.app.main.workspace.presenter.GroupManagerPresenter;
import com.telvonex.android.tjmhjygd.app.main.workspace.view.GroupManagerView;
import com.telvonex.android.tjmhjygd.common.EventCallback;
import com.telvonex.android.tjmhjygd.common.model.EventBusTag;
import com.telvonex.android.tjmhjygd.common.model.EventMessage;
import com.telvonex.android.tjmhjygd.xpop.BottomListPop;
import com.telvonex.android.tjmhjygd.xpop.TipsPop;
import com.telvonex.android.tjmhjygd.xpop.XPopUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupManagerActivity extends XBaseActivity<GroupManagerPresenter> implements GroupManagerView {

    @BindView(R.id.group_manager_name_layout)
    LinearLayout mLayoutGroupName;  //分组名称
    @BindView(R.id.group_manager_name)
    TextView mGroupName;        //  分组名称
    @BindView(R.id.group_manager_app_recycler_view)
    RecyclerView mRecyclerView; //  可用的应用
    @BindView(R.id.group_manager_app_disable_recycler_view)
    RecyclerView mDisableRecyclerView; //  不可用的应用
    @BindView(R.id.group_manager_delete_group)
    TextView mDelete;       //  删除分组

    /**
     * The group this screen represents. refreshData overwrites its name and code on every load,
     * and the rename, delete and reload actions read them.
     */
    private AppLib.App app;
    private WorkSpaceAdapter mAdapter;
    private WorkSpaceAdapter mDisableAdapter;
    /**
     * Backing lists for the two adapters. The manager observers index into them with the position
     * they receive, so they must stay in the order last passed to refreshView.
     */
    private List<AppLib.App> ableData;
    private List<AppLib.App> disableData;

    /**
     * Null until a grid item's manager action is first used; after that it holds only the picked
     * app's uuid.
     */
    private H5AppDetailEntity entity;

    @Override
    protected GroupManagerPresenter createPresenter() {
        return new GroupManagerPresenter();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected boolean getData(Intent intent) {
        app = (AppLib.App) intent.getSerializableExtra("AppLib.App");
        return true;
    }

    @Override
    protected void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        mRecyclerView.setLayoutManager(layoutManager);
        GridLayoutManager disableLayoutManager = new GridLayoutManager(this, 5);
        mDisableRecyclerView.setLayoutManager(disableLayoutManager);

        // The title is shown from the intent data at once, before the presenter's result arrives.
        mGroupName.setText(app.appTypeName);

        ableData = new ArrayList<>();
        disableData = new ArrayList<>();

        // The base observer opens app selection for the current group's code. It reads the field
        // app when it fires, so it follows any later refreshData change.
        mAdapter = new WorkSpaceAdapter()
                .setOnWorkSpaceBaseObserver(i -> WorkSpaceJumpUtils.jumpToAppSelectActivity(GroupManagerActivity.this, app.appTypeCode))
                .setOnWorkSpaceManagerObserver(i -> {
                    entity = new H5AppDetailEntity();
                    // This local shadows the field, so from here on app is the tapped item and not
                    // the group.
                    AppLib.App app = ableData.get(i);
                    entity.appCode = app.appUuid;
                    showBottomLisPop(app);
                });
        mRecyclerView.setAdapter(mAdapter);
        mDisableAdapter = new WorkSpaceAdapter()
                .setOnWorkSpaceBaseObserver(i -> WorkSpaceJumpUtils.jumpToAppSelectActivity(GroupManagerActivity.this, app.appTypeCode))
                .setOnWorkSpaceManagerObserver(i -> {
                    entity = new H5AppDetailEntity();
                    AppLib.App app = disableData.get(i);
                    entity.appCode = app.appUuid;
                    showBottomLisPop(app);
                });
        mDisableRecyclerView.setAdapter(mDisableAdapter);
    }

    @OnClick({R.id.group_manager_delete_group, R.id.group_manager_name_layout})
    public void onViewOnClick(View view) {
        switch (view.getId()) {

            case R.id.group_manager_name_layout: //编辑分组名称
                GroupInfoParam param = new GroupInfoParam();
                param.appGroupUuid = app.appTypeCode;
                param.appGroupName = app.appTypeName;
                // Mode 1 makes CreateGroupActivity rename the group. The group's code is passed as
                // appGroupUuid, which that screen sends back unchanged.
                WorkSpaceJumpUtils.jumpToCreateGroupActivity(GroupManagerActivity.this, param, 1);
                break;
            case R.id.group_manager_delete_group:
                TipsPop pop = new TipsPop(this);
                // Counts only real apps (viewType 5) in both grids. Headers and the add tile do
                // not count, so a group holding only disabled apps still cannot be deleted. The
                // non-empty case shows a message with no observer, so confirming it deletes
                // nothing.
                if (getAppNum() > 0) {
                    pop.setPopContent("分组内有应用时，不可删除分组");
                } else {
                    pop.setPopContent("确认删除该分组？").setObserver(() -> {
                        getPresenter().onDeleteCurrentGroup(app.appTypeCode);
                    });
                }
                XPopUtils.showPop(this, pop, false);
                break;
            default:
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_manager;
    }

    @Override
    public String getBarTitle() {
        return "分组管理";
    }

    @Override
    protected void execute() {
        // The single reload path, called at start-up, from events, and after an app is removed
        // from the group.
        getPresenter().onQueryCurrentGroupAppInfo(this, app.appTypeCode);
    }

    /**
     * The parameter shadows the field, so appTypeCode and appUuid below come from the tapped app
     * and not from the group.
     */
    private void showBottomLisPop(AppLib.App app) {
        String[] strings = new String[]{"应用管理", "应用排序", "移出分组"};
        BottomListPop pop = new BottomListPop(this, Arrays.asList(strings));
        pop.setOnSelectAction((basePopupView, s) -> {
            basePopupView.dismiss();
            // The switch matches the selected label text, so the strings in the array above and
            // the case labels must stay identical.
            switch (s) {
                case "应用管理":
                    //加载H5页面
                    MainJumpUtils.jumpToBridgeActivity(GroupManagerActivity.this, "应用详情", Constant.getH5Url(this, "/appmanage"), 1);
                    break;
                case "应用排序":
                    WorkSpaceJumpUtils.jumpToAppSortActivity(GroupManagerActivity.this, app.appTypeCode);
                    break;
                case "移出分组":
                    TipsPop removePop = new TipsPop(this);
                    removePop.setPopTitle(s).setPopContent("移出分组后应用将自动归属到默认分组。").setObserver(() -> {
                        // Runs only when the user confirms the second popup. On success the
                        // presenter calls onRemoveAppFromGroupSuccess.
                        getPresenter().onRemoveAppFromGroup(new RemoveAppFromGroupParam(app.appTypeCode, app.appUuid));
                    });
                    XPopUtils.showPop(this, removePop, false);
                    break;
                default:
                    break;
            }
            // The callback is a Kotlin function type returning Unit, so Unit.INSTANCE has to be
            // returned from Java.
            return Unit.INSTANCE;
        });
        XPopUtils.showPop(this, pop);
    }

    @Override
    public void onCurrentGroupAppResult(List<AppLib> appLibList) {
        // Both lists are rebuilt from scratch on each result, which keeps repeated reloads from
        // duplicating items.
        ableData.clear();
        disableData.clear();

        // Each AppLib adds a header (viewType 1) to the enabled list, a "disabled" header to the
        // other list, and then its apps tagged viewType 5, split by isDisable(). For example, one
        // lib with three apps, one of them disabled, gives enabled = [header, app, app, add tile]
        // and disabled = [header, app], and getAppNum returns 3.
        for (AppLib lib : appLibList) {
            AppLib.App app = new AppLib.App();
            app.viewType = 1;
            app.appTypeName = lib.appTypeName;
            app.appTypeCode = lib.appTypeCode;
            app.isShowManager = false;
            // Updates the group field and the title for each lib, so when several libs arrive the
            // last one sets the name and code.
            refreshData(lib);
            ableData.add(app);
            //禁用
            app = new AppLib.App();
            app.viewType = 1;
            app.appTypeName = "禁用应用";
            app.isShowManager = false;
            disableData.add(app);
            if (lib.appList != null) {
                for (AppLib.App subApp : lib.appList) {
                    //子应用
                    subApp.viewType = 5;
                    if (subApp.isDisable()) {
                        disableData.add(subApp);
                    } else {
                        ableData.add(subApp);
                    }
                }
            }
        }

        // A single add tile (viewType 3) is always appended last to the enabled list, even when
        // the result is empty.
        AppLib.App addApp = new AppLib.App();
        addApp.viewType = 3;
        addApp.appName = "添加应用";
        addApp.isEditorApp = true;
        ableData.add(addApp);

        mAdapter.refreshView(ableData);
        mDisableAdapter.refreshView(disableData);
    }

    /**
     * Only the workspace is told to refresh; this screen closes because its group no longer
     * exists.
     */
    @Override
    public void onDeleteSuccess() {
        EventBus.getDefault().post(new EventMessage(EventBusTag.REFRESH_WORK_SPACE));
        finish();
    }

    @Override
    public void onRemoveAppFromGroupSuccess() {
        // The workspace is refreshed and this screen then reloads its own lists, unlike delete,
        // which closes the screen.
        EventBus.getDefault().post(new EventMessage(EventBusTag.REFRESH_WORK_SPACE));
        //从分组移除成功，刷新数据
        execute();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * The null checks let this return 0 if it is called before initView has created the lists.
     */
    private int getAppNum() {
        int num = 0;
        if (ableData != null && ableData.size() > 0) {
            for (AppLib.App libApp : ableData) {
                if (libApp.viewType == 5) {
                    num += 1;
                }
            }
        }
        if (disableData != null && disableData.size() > 0) {
            for (AppLib.App libApp : disableData) {
                if (libApp.viewType == 5) {
                    num += 1;
                }
            }
        }
        return num;
    }

    /**
     * Keeps the group field and the on-screen name in line with the server's latest name and code.
     */
    private void refreshData(AppLib lib) {
        app.appTypeName = lib.appTypeName;
        app.appTypeCode = lib.appTypeCode;
        mGroupName.setText(app.appTypeName);
    }


    /**
     * Runs on the main thread, so it can call execute and touch views directly. The first four
     * codes all reload the lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        switch (message.code) {
            case EventBusTag.CHANGE_OTHER_APP_NUM:
            case EventBusTag.REFRESH_GROUP_MANAGER://创建/修改分组名称
            case EventBusTag.H5_APP_MANAGER_SAVE:
            case EventBusTag.REFRESH_WORK_SPACE_APP_SORT:
                execute();
                break;
            case EventBusTag.JSBridge.GET_APP_DETAIL: {
                // The picked app's detail is returned twice: as a reply event on the bus, and
                // through the request's own callback when one is attached. Either may carry a null
                // entity if no app was picked yet.
                EventBus.getDefault().post(new EventMessage(EventBusTag.JSBridge.CALL_BACK_GET_APP_DETAIL, entity));
                EventCallback eventCallback = message.getEventCallback();
                if (eventCallback != null) eventCallback.onCallbackData(entity);
                break;
            }
        }
    }
}
