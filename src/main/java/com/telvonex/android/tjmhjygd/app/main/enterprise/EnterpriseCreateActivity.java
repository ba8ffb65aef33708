/*
 * Collects the fields of a new enterprise and submits them through EnterpriseCreatePresenter. On
 * start, execute asks the presenter for categories and the area tree, which come back through
 * onCategory and onAreaTree. A cropped logo goes from onCorpResult to an upload whose URL
 * onUploadResult keeps. A category tap fills categoryCode, an area pick fills areaCode and an
 * upload fills enterpriseIcon. The commit button reads all three, plus the name, into a
 * CreateParam at the moment it is tapped. On success the enterprise list is told to refresh and
 * this screen is replaced by industry selection.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.base.BaseCameraActivity;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.AreaTree;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.Category;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.CreateParam;
import com.telvonex.android.tjmhjygd.app.main.enterprise.presenter.EnterpriseCreatePresenter;
import com.telvonex.android.tjmhjygd.app.main.enterprise.view.IEnterpriseCreateView;
import com.telvonex.android.tjmhjygd.common.model.EventBusTag;
import com.telvonex.android.tjmhjygd.common.model.EventMessage;
import com.telvonex.android.tjmhjygd.common.model.HttpEntity_UploadResource;
import com.telvonex.android.tjmhjygd.xpop.AreaPop;
import com.telvonex.android.tjmhjygd.xpop.XPopUtils;
import com.prirevio.framework.utils.GlideUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Creates an enterprise: logo, name, category and area; then its industry is selected.
 */
public class EnterpriseCreateActivity extends BaseCameraActivity<EnterpriseCreatePresenter> implements IEnterpriseCreateView {

    private ImageView mLogo;
    private EditText mName;
    private LinearLayout mCategories;
    private TextView mArea;
    /**
     * Set by onAreaTree and null until the tree arrives; the area pop receives whatever value it
     * holds at the moment of the tap.
     */
    private List<AreaTree> areaTrees;
    /**
     * These three values are read by the commit button, and each stays null until its choice is
     * made.
     */
    private String enterpriseIcon;
    private String categoryCode;
    private String areaCode;

    @Override
    protected EnterpriseCreatePresenter createPresenter() {
        return new EnterpriseCreatePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_create;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        mLogo = findViewById(R.id.enterprise_create_logo);
        mName = findViewById(R.id.enterprise_create_name_input);
        mCategories = findViewById(R.id.enterprise_create_categories);
        mArea = findViewById(R.id.enterprise_create_area);
        mLogo.setOnClickListener(v -> showCameraPop());
        // A new pop is built on every tap, so it always uses the tree loaded by then.
        mArea.setOnClickListener(v -> XPopUtils.showPop(this, new AreaPop(this).setData(areaTrees)
                .setObserver((province, city, area) -> {
                    // Only the innermost area's code is submitted; province and city only feed the
                    // label, e.g. names A, B and C show as ABC with no separator.
                    areaCode = area.areaCode;
                    mArea.setText(province.areaName + city.areaName + area.areaName);
                })));
        findViewById(R.id.enterprise_create_commit).setOnClickListener(v -> {
            // Values not yet chosen go into the param as null; the name is trimmed, so an entry of
            // spaces becomes empty.
            CreateParam param = new CreateParam();
            param.enterpriseName = mName.getText().toString().trim();
            param.enterpriseCategoryCode = categoryCode;
            param.enterpriseAreaCode = areaCode;
            param.enterpriseIcon = enterpriseIcon;
            getPresenter().toCreateEnterprise(this, param);
        });
    }

    @Override
    protected void execute() {
        getPresenter().getCategory();
        getPresenter().getAreaTree();
    }

    @Override
    public void onCategory(List<Category> result) {
        // Clearing first keeps child i matched to result.get(i), which the background loop in the
        // click handler relies on.
        mCategories.removeAllViews();
        for (Category category : result) {
            TextView item = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_item_enterprise_option, mCategories, false);
            item.setText(category.categoryName);
            item.setOnClickListener(v -> {
                categoryCode = category.categoryCode;
                // For example, with three categories and the second tapped, isSelect becomes
                // false, true, false, so only child 1 gets the selected background and the others
                // get resource 0, which removes the background.
                for (Category c : result) {
                    c.isSelect = c == category;
                }
                for (int i = 0; i < mCategories.getChildCount(); i++) {
                    mCategories.getChildAt(i).setBackgroundResource(result.get(i).isSelect ? R.drawable.shape_item_app_selected_bg : 0);
                }
            });
            mCategories.addView(item);
        }
    }

    @Override
    public void onAreaTree(List<AreaTree> _finallyList) {
        areaTrees = _finallyList;
    }

    @Override
    public void onCorpResult(String result) {
        // The base class handles the crop result first, then the same result string is uploaded.
        super.onCorpResult(result);
        getPresenter().uploadImage(result);
    }

    @Override
    public void onUploadResult(boolean success, String retMsg, HttpEntity_UploadResource result) {
        // On failure, enterpriseIcon and the shown logo keep their earlier values, so a previous
        // successful upload is still the one submitted.
        if (success) {
            enterpriseIcon = result.data.fileFullPath;
            GlideUtil.load(this, enterpriseIcon, mLogo);
        }
    }

    @Override
    public void onCreateSuccess() {
        // The enterprise list reloads and shows the new enterprise.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_ENTERPRISE_LIST));
        EnterpriseJumpUtils.jumpToSelectIndustryActivity(this);
        // Finishing takes the form off the back stack, so going back from industry selection does
        // not return to it.
        finish();
    }

    @Override
    public String getBarTitle() {
        return "创建企业";
    }
}
