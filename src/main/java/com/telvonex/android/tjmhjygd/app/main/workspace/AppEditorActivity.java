/*
 * Screen for editing the user's frequently used apps. It reads the used list and the full app list
 * as JSON from the launching intent and shows each in a five-column grid; the used grid can be
 * reordered by dragging. Removing from the used list or adding from the full list changes
 * mUsedData and then calls formatData, which rebuilds both lists' display flags and refreshes both
 * adapters. Saving sends each used app's uuid with its position to the presenter. On success the
 * screen posts an event and closes.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.base.XBaseActivity;
import com.telvonex.android.tjmhjygd.app.main.workspace.adapter.WorkSpaceAdapter;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.UsedAppParam;
import com.telvonex.android.tjmhjygd.app.main.workspace.helper.ItemDragHelper;
import com.telvonex.android.tjmhjygd.app.main.workspace.presenter.AppEditorPresenter;
import com.telvonex.android.tjmhjygd.app.main.workspace.view.AppEditorView;
import com.telvonex.android.tjmhjygd.common.model.EventBusTag;
import com.telvonex.android.tjmhjygd.common.model.EventMessage;
import com.telvonex.android.tjmhjygd.wigget.NoScrollRecycleView;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppEditorActivity extends XBaseActivity<AppEditorPresenter> implements AppEditorView {

    @BindView(R.id.editor_app_used_recycler_view)
    NoScrollRecycleView mUsedRecycleView;
    @BindView(R.id.editor_app_all_recycler_view)
    NoScrollRecycleView mAllRecycleView;
    @BindView(R.id.editor_app_used_label)
    TextView mLabel;
    private WorkSpaceAdapter mUsedAdapter;
    private WorkSpaceAdapter mAllAdapter;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Only mutated in place after execute, because ItemDragHelper holds this exact list object and
     * reorders it when items are dragged.
     */
    private List<AppLib.App> mUsedData = new ArrayList<>();
    private List<AppLib.App> mAllData = new ArrayList<>();

    @Override
    protected AppEditorPresenter createPresenter() {
        return new AppEditorPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_editor;
    }

    @Override
    protected boolean getData(Intent getIntent) {
        // Both extras use the same element type, so one TypeToken serves both parses.
        final Type type = new TypeToken<List<AppLib.App>>() {
        }.getType();
        String userAppStr = getIntent.getStringExtra("usedApp");
        mUsedData = new Gson().fromJson(userAppStr, type);

        String appListStr = getIntent.getStringExtra("otherApp");
        mAllData = new Gson().fromJson(appListStr, type);
        return true;
    }

    @Override
    protected void initView() {
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 5);
        mUsedRecycleView.setLayoutManager(layoutManager1);
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 5);
        mAllRecycleView.setLayoutManager(layoutManager2);
    }

    @Override
    protected void execute() {
        mUsedAdapter = new WorkSpaceAdapter();
        mUsedRecycleView.setAdapter(mUsedAdapter);
        // The drag helper gets the current mUsedData object, so getData must have replaced the
        // field before this runs for dragging and the observers to work on the same list.
        mItemTouchHelper = new ItemTouchHelper(new ItemDragHelper<>(mUsedAdapter, mUsedData));
        mItemTouchHelper.attachToRecyclerView(mUsedRecycleView);

        mUsedAdapter.setOnWorkSpaceEditorReduceObserver(new WorkSpaceAdapter.OnWorkSpaceEditorReduceObserver() {
            @Override
            public void onAppReduce(int postion) {
                // The position indexes mUsedData directly, because the used adapter is always
                // refreshed with that same list.
                mUsedData.remove(postion);
                formatData();
            }
        });


        mAllAdapter = new WorkSpaceAdapter();
        mAllRecycleView.setAdapter(mAllAdapter);
        mAllAdapter.setOnWorkSpaceEditorAddObserver(postion -> {
            // The limit is checked before adding, so the used list never grows past 9 through this
            // path.
            if (mUsedData.size() >= 9) {
                showToast("至多可添加9个常用应用");
                return;
            }
            // The added object is the one in mAllData; the formatData call below gives mAllData a
            // fresh clone, so later flag changes on the used entry do not show up in the full
            // grid.
            mUsedData.add(mAllData.get(postion));
            formatData();
        });
        formatData();
    }


    /**
     * Rebuilds mAllData in place. Spacer rows (viewType 0) are kept as they are, and headers
     * (viewType 1) are kept with their manage control hidden. Every other row is replaced by a
     * clone with viewType 4 whose isUsed flag records whether its uuid is in mUsedData. For
     * example, after app X is added, X's row in the full grid becomes a new clone with isUsed
     * true, while the X object in mUsedData gets isAdd false.
     */
    private void formatData() {
        List<AppLib.App> data = new ArrayList<>();
        for (AppLib.App app : mAllData) {
            if (app.viewType == 0) {
                data.add(app);
            } else if (app.viewType == 1) {
                app.isShowManager = false;
                data.add(app);
            } else {
                AppLib.App item = app.clone();
                item.viewType = 4;
                item.isUsed = isContains(app.appUuid);
                data.add(item);
            }
        }
        mAllData.clear();
        for (AppLib.App app : data) {
            // Only rows with an app name get the add flag, so spacers and rows without a name are
            // left as they are.
            if (!TextUtils.isEmpty(app.appName)) {
                app.isAdd = true;
            }
            mAllData.add(app);
        }
        // Used entries always show as used and never as addable, whatever state they arrived in.
        for (AppLib.App app : mUsedData) {
            app.viewType = 4;
            app.isUsed = true;
            app.isAdd = false;
        }
        mUsedAdapter.refreshView(mUsedData);
        mAllAdapter.refreshView(mAllData);
    }


    /**
     * Compares with TextUtils.equals, so two null uuids count as a match.
     */
    private boolean isContains(String appUuid) {
        for (AppLib.App app : mUsedData) {
            if (TextUtils.equals(app.appUuid, appUuid)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onMenuClick() {
        super.onMenuClick();
        List<UsedAppParam> list = new ArrayList<>();
        // The sort value is the index in mUsedData after any dragging, so [A, B, C] is saved as
        // sorts 0, 1, 2.
        for (int i = 0; i < mUsedData.size(); i++) {
            UsedAppParam param = new UsedAppParam();
            param.appUuid = mUsedData.get(i).appUuid;
            param.sort = i;
            list.add(param);
        }
        XLog.e("应用保存"+new Gson().toJson(list));
        getPresenter().onSaveEditorApp(list);
    }

    @Override
    public void onUpdateSuccess() {
        showToast("保存成功");
        // The event is posted before finish so that listeners can refresh the used-app count.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.CHANGE_USED_APP_NUM));
        finish();
    }

    @Override
    public String getBarTitle() {
        return "编辑";
    }

    @Override
    public String getMenuTitle() {
        return "保存";
    }
}
