/*
 * Drives a search screen for workspace apps. The input's search action stores the keyword in a
 * per-user local history and asks SearchPresenter for matches, and results come back through
 * onSearch or onSearch2, which flatten them into rows for WorkSpaceAdapter. When no results are
 * shown, a record area lists up to five recent keywords, read from RecordsDao on an IO thread, and
 * the hot keywords passed to onHotSearch. Tapping a keyword only fills the input and opens the
 * keyboard. Tapping an app row requests a jump link, and onAppLinkResult opens it.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.base.BaseInputActivity;
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr;
import com.telvonex.android.tjmhjygd.app.main.workspace.adapter.WorkSpaceAdapter;
import com.telvonex.android.tjmhjygd.app.main.workspace.db.RecordsDao;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLink;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLinkParam;
import com.telvonex.android.tjmhjygd.app.main.workspace.presenter.SearchPresenter;
import com.telvonex.android.tjmhjygd.app.main.workspace.view.SearchView;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.zhengsr.tablib.view.adapter.LabelFlowAdapter;
import com.zhengsr.tablib.view.flow.LabelFlowLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseInputActivity<SearchPresenter> implements SearchView, View.OnFocusChangeListener {

    /**
     * These views are assigned by SearchActivity_ViewBinding from the layout named in getLayoutId,
     * and they are nulled again when that binding is unbound.
     */
    @BindView(R.id.search_input)
    EditText mSearchInput;
    @BindView(R.id.search_delete)
    ImageView mSearchDelete;
    @BindView(R.id.work_space_search_record_layout)
    LinearLayout mRecordLayout;//搜索记录布局
    @BindView(R.id.search_result_empty_layout)
    LinearLayout mEmptyLayout;//为空布局
    @BindView(R.id.search_record_of_history_layout)
    LinearLayout mHistoryLayout;//历史搜索布局
    @BindView(R.id.search_record_of_history_flow)
    LabelFlowLayout mHistoryFlow;
    @BindView(R.id.search_record_of_hot_layout)
    LinearLayout mHotLayout;//热搜布局
    @BindView(R.id.search_record_of_hot_flow)
    LabelFlowLayout mHotFlow;
    @BindView(R.id.work_space_search_recycler_view)
    RecyclerView mRecyclerView; //搜索结果布局

    private WorkSpaceAdapter mAdapter;

    /**
     * Flattened rows now in the adapter: group titles (viewType 1), app rows (viewType 6) and
     * group dividers (viewType 0). The adapter's click position indexes this list, so it must be
     * the same list passed to refreshView.
     */
    private List<AppLib.App> data;

    //本地数据库
    private RecordsDao mRecordsDao;

    //默认设置显示5条历史记录
    private final int DEFAULT_RECORD_NUMBER = 5;

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public String getBarTitle() {
        return "搜索";
    }

    @Override
    protected boolean getData(Intent intent) {
        // No extras are read, and any intent is accepted.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_space_search;
    }

    @Override
    protected void initView() {
        // The result grid has five spans per row.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        mRecyclerView.setLayoutManager(manager);
        // The activity itself is passed as the TextWatcher, so the watcher behaviour comes from
        // BaseInputActivity plus the afterTextChanged override below.
        mSearchInput.addTextChangedListener(this);
        mSearchInput.setOnFocusChangeListener(this);
        // mRecordsDao is assigned only in execute, so this listener expects execute to have run
        // before a search is submitted.
        mSearchInput.setOnEditorActionListener((v, actionId, event) -> {
            boolean result = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The query is trimmed, so "  abc " is stored and searched as "abc". Input with
                // only spaces falls to the toast branch.
                String searText = mSearchInput.getText().toString().trim();
                if (searText.length() > 0) {
                    //添加历史记录
                    mRecordsDao.addRecords(searText);
                    //搜索
                    hideSoftKeyboard(mSearchInput);
                    getPresenter().onSearch2(SearchActivity.this, searText);
                    result = true;
                } else {
                    showToast("请输入搜索关键词");
                }
            }
            // The listener returns true only when a search was started; other IME actions and
            // blank input leave the event unconsumed.
            return result;
        });
    }

    /**
     * Clearing the text triggers afterTextChanged, which restores the record area and hides this
     * delete icon.
     */
    @OnClick(value = {R.id.search_delete})
    public void onViewOnClick(View v) {
        if (v.getId() == R.id.search_delete) {
            //清除关键词
            mSearchInput.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        if (mSearchInput.getText().toString().trim().length() > 0) {
            mSearchDelete.setVisibility(View.VISIBLE);
        } else {
            setUiShowSwitch(false);
            setEmptyLayoutShow(false);
            mSearchDelete.setVisibility(View.GONE);
        }
    }

    @Override
    protected void execute() {
        //初始化数据库
        initSearchRecordDataBase();
        getPresenter().onHotSearch();

        data = new ArrayList<>();

        mAdapter = new WorkSpaceAdapter();
        // The reported position is looked up in data, so it matches the rows last passed to
        // refreshView.
        mAdapter.setOnWorkSpaceBaseObserver((appPosition) -> {
            // 跳转APP
            AppLib.App app = data.get(appPosition);
            if (app != null) {
                AppLinkParam appLinkParam = new AppLinkParam();
                appLinkParam.appUuid = app.appUuid;
                appLinkParam.operateType = "1";
                getPresenter().getJumpAppLink(this, appLinkParam);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        v.getId();
    }

    @Override
    public void onHotSearch(List<String> list) {
        initHotFlow(list);
    }

    @Override
    public void onSearch(List<AppLib> list) {
        data.clear();
        if (list != null && list.size() > 0) {
            setUiShowSwitch(true);
            setEmptyLayoutShow(false);
            for (int i = 0; i < list.size(); i++) {
                AppLib appLib = list.get(i);
                //每组标题
                AppLib.App app = new AppLib.App();
                app.viewType = 1;
                app.appTypeName = appLib.appTypeName;
                app.appTypeCode = appLib.appTypeCode;
                app.isShowManager = false;
                data.add(app);

                if (appLib.appList != null) {
                    for (int k = 0; k < appLib.appList.size(); k++) {
                        AppLib.App app1 = appLib.appList.get(k);
                        app1.viewType = 6;
                        app1.isSearch = true;
                        // Every app but the last in its group draws a separator line.
                        app1.isShowLine = k != appLib.appList.size() - 1;
                        data.add(app1);
                    }
                }
                // A divider is added between groups only, never after the last one.
                if (i != list.size() - 1) {
                    AppLib.App end = new AppLib.App();
                    end.viewType = 0;
                    data.add(end);
                }
            }
        } else {
            // A null or empty result shows the empty view and hides the result list.
            setEmptyLayoutShow(true);
            setUiShowSwitch(false);
        }
        mAdapter.refreshView(data);
    }

    @Override
    public void onSearch2(List<AppLib.App> list) {
        // Logs the raw result as JSON at error level.
        XLog.e(new Gson().toJson(list));
        data.clear();
        if (list != null && list.size() > 0) {
            setUiShowSwitch(true);
            setEmptyLayoutShow(false);
            AppLib.App appTitle = new AppLib.App();
            appTitle.viewType = 1;
            appTitle.appTypeName = "应用";
            appTitle.isShowManager = false;
            data.add(appTitle);
            for (int i = 0; i < list.size(); i++) {
                AppLib.App app = list.get(i);
                app.viewType = 6;
                app.isSearch = true;
                app.isShowLine = i != list.size() - 1;
                data.add(app);
            }
        } else {
            setEmptyLayoutShow(true);
            setUiShowSwitch(false);
        }
        mAdapter.refreshView(data);
    }

    @Override
    public void onAppLinkResult(AppLink appLink) {
        appLink.toJump(this);
    }

    /**
     * The flow allows one selection, and a new adapter is built every time the history is
     * reloaded.
     */
    private void initHistoryFlow(List<String> list) {
        mHistoryFlow.setMaxSelectCount(1);
        mHistoryFlow.setAdapter(new LabelFlowAdapter<String>(R.layout.layout_item_flow_history_search, list) {
            @Override
            public void bindView(View holder, String item, int position) {
                setText(holder, R.id.item_flow_label_history_search, item);
            }

            @Override
            public void onItemClick(View v, String s, int pos) {
                super.onItemClick(v, s, pos);
                // The keyword is read back from the tapped label view, so that view must be a
                // TextView. Setting the text shows the delete icon, but the search itself waits
                // for the IME action.
                String searText = ((TextView) v).getText().toString().trim();
                mSearchInput.setText(searText);
                // The cursor is placed after the last character so the user can keep typing.
                mSearchInput.setSelection(searText.length());
                mSearchInput.requestFocus();
                showSoftKeyboard(mSearchInput);
            }
        });
    }

    /**
     * Same tap behaviour as the history flow, filled from the presenter's hot-search list.
     */
    private void initHotFlow(List<String> list) {
        mHotFlow.setMaxSelectCount(1);
        LabelFlowAdapter flowAdapter = new LabelFlowAdapter<String>(R.layout.layout_item_flow_hot_search, list) {
            @Override
            public void bindView(View holder, String item, int position) {
                setText(holder, R.id.item_flow_label_hot_search, item);
            }

            @Override
            public void onItemClick(View v, String s, int pos) {
                super.onItemClick(v, s, pos);
                String searText = ((TextView) v).getText().toString().trim();
                mSearchInput.setText(searText);
                mSearchInput.setSelection(searText.length());
                mSearchInput.requestFocus();
                showSoftKeyboard(mSearchInput);
            }
        };
        mHotFlow.setAdapter(flowAdapter);
    }

    /**
     * 本地数据库
     */
    private void initSearchRecordDataBase() {
        // History is stored per organisation user, so different users see separate records.
        String userUuid = UserMgr.getInstance().getOrgUserUuid();
        mRecordsDao = new RecordsDao(this, userUuid);
        // History is reloaded whenever the DAO reports a change, as well as once right away.
        mRecordsDao.setNotifyDataChanged(this::refreshDao);
        refreshDao();
    }

    /**
     * 查询数据库
     */
    private void refreshDao() {
        // The DAO is queried on an IO thread, and the views are updated on the main thread. The
        // source emits one list per call.
        Observable.create((ObservableEmitter<List<String>> emitter) -> {
            //默认只返回5条历史搜索记录
            List<String> list = mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER);
            emitter.onNext(list);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<String> list) -> {
                    // An empty history hides the whole history section instead of showing an empty
                    // flow.
                    if (list.size() > 0) {
                        initHistoryFlow(list);
                        mHistoryLayout.setVisibility(View.VISIBLE);
                    } else {
                        mHistoryLayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Exactly one of the record area and the result list is visible: true shows results and false
     * shows records.
     */
    private void setUiShowSwitch(boolean value) {
        if (value) {
            mRecordLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mRecordLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The empty-result view and the history section are shown opposite to each other. Passing
     * false makes history visible whatever it contains.
     */
    private void setEmptyLayoutShow(boolean show) {
        if (show) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mHistoryLayout.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mHistoryLayout.setVisibility(View.VISIBLE);
        }
    }

}
