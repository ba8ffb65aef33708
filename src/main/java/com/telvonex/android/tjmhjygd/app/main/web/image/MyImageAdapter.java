/*
 * Serves a fixed list of ImageView pages to a ViewPager. The ImageView at each position is also
 * the key object for that page, so the pager adds and removes exactly that view.
 */
package com.telvonex.android.tjmhjygd.app.main.web.image;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyImageAdapter extends PagerAdapter {

    public static final String TAG = "MyImageAdapter";

    /**
     * The list is kept by reference rather than copied, so views the caller adds after
     * construction still show up in getCount.
     */
    private List<ImageView> imageList;

    public MyImageAdapter(List<ImageView> lists) {
        this.imageList = lists;
    }

    @Override
    public int getCount() {
        return imageList != null ? imageList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // This holds only because instantiateItem returns the page view itself as its key.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(imageList.get(position));
        return imageList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // 让 notifyDataSetChanged 时重新创建页面
        return POSITION_NONE;
    }

}
