/*
 * Shows one text row per app in a container. The industry id from the starting intent goes into a
 * RecommendAppParam, and execute asks the presenter for both the suggested and the recommended
 * apps. Each reply comes back through onSuggestApp, which uses the app uuid as the row's view tag
 * to skip apps already listed. Because of that check, the two replies give the same rows in either
 * order.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.base.XBaseActivity;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.RecommendAppParam;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.SuggestApp;
import com.telvonex.android.tjmhjygd.app.main.enterprise.presenter.AppInstallPresenter;
import com.telvonex.android.tjmhjygd.app.main.enterprise.view.AppInstallView;
import com.telvonex.android.tjmhjygd.app.main.user.UserInfo;

import java.util.List;

/**
 * Lists the apps suggested to a new enterprise and those recommended for its industry.
 */
public class AppInstallActivity extends XBaseActivity<AppInstallPresenter> implements AppInstallView {

    private LinearLayout mList;
    private String industryUuid;

    @Override
    protected AppInstallPresenter createPresenter() {
        return new AppInstallPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_install;
    }

    @Override
    protected boolean getData(Intent intent) {
        // Null when the extra is missing, and then sent as null in the recommend request.
        industryUuid = intent.getStringExtra("industryUuid");
        return true;
    }

    @Override
    protected void initView() {
        mList = findViewById(R.id.app_install_list);
    }

    @Override
    protected void execute() {
        getPresenter().onSuggestApp();
        RecommendAppParam param = new RecommendAppParam();
        param.industryUuid = industryUuid;
        getPresenter().getRecommendApp(this, param);
    }

    /**
     * Both lists arrive here; an app already shown is not added again.
     */
    @Override
    public void onSuggestApp(List<SuggestApp> suggestApps) {
        // A null reply adds nothing.
        if (suggestApps == null) {
            return;
        }
        for (SuggestApp app : suggestApps) {
            // A row with this uuid tag means the app came in an earlier reply or earlier in this
            // one.
            if (mList.findViewWithTag(app.appUuid) != null) {
                continue;
            }
            // Inflated against the container but not attached, so the row gets the container's
            // layout params before addView; the layout's root must be a TextView for the cast.
            TextView item = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_item_enterprise_option, mList, false);
            item.setTag(app.appUuid);
            item.setText(app.appName);
            item.setBackgroundResource(app.getItemBg());
            mList.addView(item);
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {

    }

    @Override
    public String getBarTitle() {
        return "推荐应用";
    }
}
