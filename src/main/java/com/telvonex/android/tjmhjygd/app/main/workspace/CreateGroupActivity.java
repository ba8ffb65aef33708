/*
 * Lets the user type a group name and either create a new app group or rename an existing one,
 * depending on an int mode read from the launching intent. getData runs first and stores the mode
 * and a GroupInfoParam, and initView then pre-fills the input from that param. Tapping save trims
 * the text, rejects an empty name, and passes the request to the presenter. When the presenter
 * calls onSuccess, two refresh events go out on the default EventBus so that listening screens
 * reload, and the activity closes.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.base.XBaseActivity;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.GroupInfoParam;
import com.telvonex.android.tjmhjygd.app.main.workspace.presenter.CreateGroupPresenter;
import com.telvonex.android.tjmhjygd.app.main.workspace.view.CreateGroupView;
import com.telvonex.android.tjmhjygd.common.model.EventBusTag;
import com.telvonex.android.tjmhjygd.common.model.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class CreateGroupActivity extends XBaseActivity<CreateGroupPresenter> implements CreateGroupView {


    @BindView(R.id.create_group_name_layout)
    LinearLayout mLayoutGroupName;
    @BindView(R.id.group_name_input)
    EditText mGroupNameInput;
    @BindView(R.id.group_name_save)
    TextView mTvSave;
    private GroupInfoParam mParam;
    private int type;

    @Override
    protected CreateGroupPresenter createPresenter() {
        return new CreateGroupPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Mode 0 (also the default when the extra is absent) creates a group and 1 renames one;
        // any other value passes the empty-name check and then makes save do nothing.
        type = intent.getIntExtra("GROUP_FROM", 0);
        // The key is the simple class name, "GroupInfoParam"; initView dereferences mParam without
        // a check, so the caller must always supply this extra.
        mParam = (GroupInfoParam) intent.getSerializableExtra(GroupInfoParam.class.getSimpleName());
        return true;
    }

    @Override
    protected void initView() {
        mGroupNameInput.setText(mParam.appGroupName);
    }

    @OnClick({R.id.create_group_name_layout, R.id.group_name_save})
    public void onViewOnClick(View view) {
        // Trimmed before the branch, so the same value serves as the caret position on a row tap
        // and as the name to save.
        String name = mGroupNameInput.getText().toString().trim();
        switch (view.getId()) {
            case R.id.create_group_name_layout:
                mGroupNameInput.requestFocus();
                mGroupNameInput.setSelection(name.length());
                showSoftKeyboard(mGroupNameInput);
                break;
            case R.id.group_name_save:
                // Because the text is trimmed, a name made only of spaces is also rejected here
                // and no presenter call is made.
                if (name.length() <= 0) {
                    showToast("请输入分组名称");
                    return;
                }
                if (type == 0) { //创建分组
                    getPresenter().onCreateAppGroup(name);
                } else if (type == 1) { //更新分组

                    // A new param is built so that only the edited name and the existing group's
                    // uuid are sent, leaving the incoming mParam unchanged.
                    GroupInfoParam param = new GroupInfoParam();
                    param.appGroupName = name;
                    param.appGroupUuid = mParam.appGroupUuid;

                    getPresenter().onUpdateAppGroupInfo(param);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_create;
    }

    @Override
    public String getBarTitle() {
        return "分组名称";
    }


    @Override
    protected void execute() {
    }

    /**
     * Reached after both a create and a rename. REFRESH_GROUP_MANAGER makes GroupManagerActivity
     * reload, and REFRESH_WORK_SPACE reaches the workspace listeners.
     */
    @Override
    public void onSuccess() {
        EventBus.getDefault().post(new EventMessage(EventBusTag.REFRESH_GROUP_MANAGER));
        EventBus.getDefault().post(new EventMessage(EventBusTag.REFRESH_WORK_SPACE));
        finish();
    }
}
