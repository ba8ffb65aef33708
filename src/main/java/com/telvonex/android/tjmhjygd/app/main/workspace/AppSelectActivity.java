/*
 * Lists apps from other groups so they can be added to the group named by the appGroupCode extra.
 * execute asks the presenter for the other groups, and onOtherGroupAppResult flattens them into
 * header, app and spacer rows in data. An add tap sends the app's source type and the target group
 * to the presenter together with the row position. The success callback uses that position to
 * disable the row and posts an event.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.base.XBaseActivity;
import com.telvonex.android.tjmhjygd.app.main.workspace.adapter.WorkSpaceAdapter;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppAddParam;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib;
import com.telvonex.android.tjmhjygd.app.main.workspace.presenter.AppSelectPresenter;
import com.telvonex.android.tjmhjygd.app.main.workspace.view.AppSelectView;
import com.telvonex.android.tjmhjygd.common.model.EventBusTag;
import com.telvonex.android.tjmhjygd.common.model.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppSelectActivity extends XBaseActivity<AppSelectPresenter> implements AppSelectView {
    @BindView(R.id.select_app_recycler_view)
    RecyclerView mRecyclerView;
    private String appGroupCode;
    private WorkSpaceAdapter mAdapter;
    /**
     * A flattened list of rows, so adapter positions index it directly, including header and
     * spacer rows.
     */
    private List<AppLib.App> data;

    @Override
    protected AppSelectPresenter createPresenter() {
        return new AppSelectPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_select;
    }

    @Override
    protected boolean getData(Intent getIntent) {
        appGroupCode = getIntent.getStringExtra("appGroupCode");
        return true;
    }

    @Override
    protected void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void execute() {
        data = new ArrayList<>();
        mAdapter = new WorkSpaceAdapter();
        mAdapter.setOnWorkSpaceBaseObserver(new WorkSpaceAdapter.OnWorkSpaceBaseObserver() {
            @Override
            public void onAppAdd(int postion) {
                // The position is passed along to the presenter so the success callback can find
                // this same row in data.
                AppLib.App app = data.get(postion);
                AppAddParam param = new AppAddParam();
                param.appUuid = app.appUuid;
                param.appTypeSourceCode = app.appTypeCode;
                param.appTypeCodeTarget = appGroupCode;
                getPresenter().onGroupAddApp(AppSelectActivity.this, param, postion);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        getPresenter().onQueryOtherGroupAppInfo(this, appGroupCode);
    }

    /**
     * Builds the rows again from scratch each time. Two groups holding two apps and one app give
     * [header1, a, b, spacer, header2, c]. Only a has isShowLine set, because the last app of each
     * group has no divider line below it.
     */
    @Override
    public void onOtherGroupAppResult(List<AppLib> list) {
        data.clear();
        for (int i = 0; i < list.size(); i++) {
            AppLib appLib = list.get(i);
            AppLib.App app = new AppLib.App();
            app.viewType = 1;
            app.appTypeName = appLib.appTypeName;
            app.appTypeCode = appLib.appTypeCode;
            app.isShowManager = false;
            data.add(app);
            if (appLib.appList != null) {
                for (int j = 0; j < appLib.appList.size(); j++) {
                    AppLib.App item = appLib.appList.get(j);
                    item.viewType = 6;
                    item.isShowLine = j != appLib.appList.size() - 1;
                    data.add(item);
                }
            }
            // Spacers go only between groups, never after the last one.
            if (i != (list.size() - 1)) {
                AppLib.App spacing = new AppLib.App();
                spacing.viewType = 0;
                data.add(spacing);
            }
        }
        mAdapter.refreshView(data);
    }

    @Override
    public void onGroupAddAppSuccess(int postion) {
        // Relies on data being unchanged since the add request, so the position still points at
        // the same app.
        data.get(postion).isEnable = false;
        data.get(postion).installFlag="0";
        mAdapter.refreshView(data);
        showToast("添加成功");
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.CHANGE_OTHER_APP_NUM));
    }

    @Override
    public String getBarTitle() {
        return "分组管理";
    }
}
