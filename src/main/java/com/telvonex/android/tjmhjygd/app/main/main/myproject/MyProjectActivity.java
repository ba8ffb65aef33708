/*
 * A screen that lists organizations and their projects so the user can pick the current project.
 * It reads the current project name, id and business token from the launching intent. It loads the
 * list through the presenter, filtered by a search keyword, and flags the organization that holds
 * the current project. Tapping a project opens a confirmation popup, and confirming asks the
 * presenter to switch. On success, the chosen project is reported to WebUniSdk and the screen
 * closes.
 */
package com.telvonex.android.tjmhjygd.app.main.main.myproject;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.base.BaseActivity;
import com.telvonex.android.tjmhjygd.common.model.IntentCode;
import com.telvonex.android.tjmhjygd.utils.WebUniSdk.WUSelectProjectEntity;
import com.telvonex.android.tjmhjygd.utils.WebUniSdk.WebUniSdk;
import com.telvonex.android.tjmhjygd.xpop.XPopUtils;
import com.prirevio.framework.utils.StringUtils;
import com.prirevio.framework.utils.android.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyProjectActivity extends BaseActivity<MyProjectPresenter> implements IMyProjectView {


    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.tv_myproject)
    TextView myProjectTV;

    private ProjectAdapter adapter;
    private List<MyProjectEnt> dataList = new ArrayList<>();

    private String keyWord = "";
    private String projectName = "";
    private String projectId = "";
    private String businessToken = "";

    @Override
    protected MyProjectPresenter createPresenter() {
        return new MyProjectPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_project;
    }

    @Override
    protected boolean getData(Intent intent) {
        projectName = intent.getStringExtra(IntentCode.PROJECT_NAME);
        projectId = intent.getStringExtra(IntentCode.PROJECT_ID);
        businessToken = intent.getStringExtra(IntentCode.BUSINESS_TOKEN);
        // Reports whether a business token was supplied; both presenter requests send this token.
        return StringUtils.isNotEmpty(businessToken);
    }

    @Override
    protected void initView() {
        setTitleString("选择我的项目");
        myProjectTV.setText(StringUtils.nullToEmpty(projectName));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvContent.setLayoutManager(layoutManager);


        // The adapter keeps this same list instance, and successData refills it in place, so
        // notifyDataSetChanged shows the new rows without passing a new list.
        adapter = new ProjectAdapter(this, dataList, projectId);
        rvContent.setAdapter(adapter);
        adapter.setChildListener(bean -> {
            // The tapped bean and the current token are captured, so confirming switches to
            // exactly the project that was tapped.
            ChangeProjectPop pop = new ChangeProjectPop(this).setPopContent("是否确认切换到\"" + bean.projectName + "\"项目").setObserver(() -> {
                getPresenter().switchProject(this, bean, businessToken);
            });
            XPopUtils.showPop(MyProjectActivity.this, pop, false);
        });
        // 设置搜索框的回车事件
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is read only when the search key is pressed, not while typing.
                keyWord = etSearch.getText().toString();
                execute();
                return true;
            }
            return false;
        });


    }

    @Override
    protected void execute() {
        // Sends the current keyWord, which is empty on the first load and after a clear.
        getPresenter().requestData(this, keyWord, businessToken);
    }

    @OnClick({R.id.llClear})
    public void onViewOnClick(View view) {
        switch (view.getId()) {
            case R.id.llClear:
                // The field and the text box are reset together so that the next request matches
                // what is shown.
                keyWord = "";
                etSearch.setText("");
                execute();
                break;
        }
    }

    @Override
    public void successData(List<MyProjectEnt> data) {
        dataList.clear();
        dataList.addAll(data);
        // 核对是否已经打开过
        for (MyProjectEnt datum : data) {
            for (MyProjectEnt.ProjectListBean addModule : datum.projectList) {
                if (StringUtils.equalsStr(addModule.busProjectId, projectId)) {
                    datum.isOpen = true;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void switchProjectSuccess(MyProjectEnt.ProjectListBean data) {
        ToastUtils.showShort("切换成功");
        WUSelectProjectEntity wuSelectProjectEntity = new WUSelectProjectEntity();
        wuSelectProjectEntity.setProjectId(data.busProjectId);
        wuSelectProjectEntity.setProjectName(data.projectName);
        // The switched project's id and name are passed on as the selection result before the
        // screen finishes.
        WebUniSdk.Factory.selectProjectResult(wuSelectProjectEntity);
        this.finish();
    }

    @Override
    public Context getAttachContext() {
        return this;
    }

}
