/*
 * Shows two option lists that SelectIndustryPresenter fills. execute loads the level-one list.
 * Tapping a level-one item builds an IndustryLevel2Param from it and requests its level-two list,
 * which replaces the items in the second list. Tapping a level-two item passes its id to the app
 * install screen and closes this one.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.base.XBaseActivity;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.IndustryLevel1;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.IndustryLevel2;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.IndustryLevel2Param;
import com.telvonex.android.tjmhjygd.app.main.enterprise.presenter.SelectIndustryPresenter;
import com.telvonex.android.tjmhjygd.app.main.enterprise.presenter.SelectIndustryView;

import java.util.List;

/**
 * Selects the new enterprise's industry: a level-one industry lists its level-two ones, and a
 * level-two one opens the apps recommended for it.
 */
public class SelectIndustryActivity extends XBaseActivity<SelectIndustryPresenter> implements SelectIndustryView {

    private LinearLayout mLevel1;
    private LinearLayout mLevel2;

    @Override
    protected SelectIndustryPresenter createPresenter() {
        return new SelectIndustryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_industry;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        mLevel1 = findViewById(R.id.select_industry_level1);
        mLevel2 = findViewById(R.id.select_industry_level2);
    }

    @Override
    protected void execute() {
        getPresenter().getLevelOneClassify();
    }

    @Override
    public void onLevel1Result(List<? extends IndustryLevel1> result) {
        // Cleared before filling, so a repeated result does not duplicate the items.
        mLevel1.removeAllViews();
        for (IndustryLevel1 level1 : result) {
            // Every tap sends a new request and no item is marked as selected; whichever result
            // arrives last fills mLevel2.
            addItem(mLevel1, level1.classifyName).setOnClickListener(v -> {
                IndustryLevel2Param param = new IndustryLevel2Param();
                param.id = level1.id;
                param.classifyName = level1.classifyName;
                getPresenter().getLevel2Classify(this, param);
            });
        }
    }

    @Override
    public void onLevel2Result(List<? extends IndustryLevel2> result) {
        // Replaces the items shown for the previously tapped level-one entry.
        mLevel2.removeAllViews();
        for (IndustryLevel2 level2 : result) {
            addItem(mLevel2, level2.classifyName).setOnClickListener(v -> {
                EnterpriseJumpUtils.jumpToAppInstallActivity(this, level2.id);
                // Finished so that going back from the install screen skips this list.
                finish();
            });
        }
    }

    /**
     * Inflated with attachToRoot false so the TextView itself comes back with the list's layout
     * params; it is then added by hand and returned so the caller can set its click listener.
     */
    private TextView addItem(LinearLayout list, String text) {
        TextView item = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_item_enterprise_option, list, false);
        item.setText(text);
        list.addView(item);
        return item;
    }

    @Override
    public String getBarTitle() {
        return "选择行业";
    }
}
