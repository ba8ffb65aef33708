/*
 * A paged image gallery. getData reads a zero-based start index and a list of image paths from the
 * Intent. initView then builds one Glide-loaded ImageView per path, hands them to a MyImageAdapter
 * on the ViewPager, and keeps the title as a one-based "current/total" counter. initView depends
 * on imgPathList having been filled by getData.
 */
package com.telvonex.android.tjmhjygd.app.main.web.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.base.BaseActivity;
import com.telvonex.android.tjmhjygd.base.BasePresenter;
import com.telvonex.android.tjmhjygd.common.model.IntentCode;
import com.prirevio.framework.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class ViewPageImgActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private List<String> imgPathList;
    private MyImageAdapter myImageAdapter;
    //存储需要显示的 图片的控件
    private ArrayList<ImageView> imageViewLists;
    /**
     * Zero-based index of the first image to show; it stays 0 when the extra is missing.
     */
    private int position = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_viewpage_image;
    }

    @Override
    protected BasePresenter<? extends BaseView> createPresenter() {
        return new ViewPageImgPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        position = intent.getExtras().getInt(IntentCode.POSITION, 0);
        imgPathList = intent.getExtras().getStringArrayList(IntentCode.IMAGE_LIST);
        return true;
    }

    @Override
    protected void initView() {
        imageViewLists = new ArrayList<>();
        myImageAdapter = new MyImageAdapter(imageViewLists);
        ImageView iv;
        // Every image view is built and its load started up front rather than per page, and each
        // shows the default icon while loading and on failure.
        for (int i = 0; i < imgPathList.size(); i++) {
            iv = new ImageView(this);
            ((RequestBuilder) ((RequestBuilder) Glide.with(ViewPageImgActivity.this)
                    .load(imgPathList.get(i))
                    .placeholder(R.drawable.icon_gilde_default))
                    .error(R.drawable.icon_gilde_default)).into(iv);
            imageViewLists.add(iv);
        }
        // The adapter is set only after the list is filled, so getCount sees every view from the
        // start.
        mViewPager.setAdapter(myImageAdapter);
        mViewPager.setCurrentItem(position);
        // The counter is one-based: a start position of 2 with 5 paths gives "3/5".
        setTitleString((position + 1) + "" + "/" + "" + imgPathList.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                // The same one-based format is used on every page change, counted against the
                // built views.
                setTitleString((i + 1) + "" + "/" + "" + imageViewLists.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void execute() {

    }

    /**
     * The bundle should carry IntentCode.POSITION and IntentCode.IMAGE_LIST, which getData reads
     * back.
     */
    public static void openWithBundle(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ViewPageImgActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
