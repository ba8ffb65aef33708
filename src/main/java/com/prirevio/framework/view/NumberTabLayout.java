/*
 * Tab bar whose tabs use a custom view with a name, a count and an underline, built from a TabBean
 * list. setDataList rebuilds the tabs and keeps the beans in tabList, so a tab's position indexes
 * its bean, and selection callbacks pass that bean to the one registered listener. setTabPoi
 * restyles every tab so only the chosen one is bold and underlined. setCount and setCountList only
 * work on tabs built by setDataList, since they look up its custom view.
 */
package com.prirevio.framework.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prirevio.framework.R;
import com.prirevio.framework.model.TabBean;
import com.prirevio.framework.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 带数量的tablayout
 */

public class NumberTabLayout extends TabLayout {
    private OnNumberTabSelectedListener listener;
    private List<TabBean> tabList = new ArrayList<>();

    public NumberTabLayout(Context context) {
        this(context, null);
    }

    public NumberTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Restyling only runs when a listener is set; without one, a tapped tab becomes
                // selected but keeps its old plain style and hidden underline.
                if (listener != null) {
                    listener.onTabSelected(tab, tabList.get(tab.getPosition()));
                    // setTabPoi calls select() on the tab that is already selected, which
                    // TabLayout reports as a reselect rather than a new selection, so this does
                    // not recurse.
                    setTabPoi(tab.getPosition());
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (listener != null)
                    listener.onTabUnselected(tab);
            }

            @Override
            public void onTabReselected(Tab tab) {
                if (listener != null)
                    listener.onTabReselected(tab);
            }
        });
    }

    /**
     * 监听
     */
    public void addOnNumberTabSelectedListener(OnNumberTabSelectedListener listener) {
        // Holds a single listener; a later call replaces the earlier one.
        this.listener = listener;
    }

    /**
     * 设置指定位置的数量
     */
    public void setCount(int poi, String count) {
        // Out-of-range positions are ignored; the tab must carry the custom view set by
        // setDataList.
        if (this.getTabAt(poi) == null) return;
        ((TextView) (this.getTabAt(poi).getCustomView().findViewById(R.id.tvCount)))
                .setText(count);
    }

    /**
     * 顺序设置tabLayout的数量 必须和tab的数量一致,按顺序
     */
    public void setCountList(List<String> countList) {
        // A size mismatch changes nothing; e.g. three tabs with two counts leaves every count as
        // it was.
        if (getTabCount() != countList.size()) {
            return;
        }
        for (int i = 0; i < countList.size(); i++) {
            ((TextView) (this.getTabAt(i)
                    .getCustomView().findViewById(R.id.tvCount)))
                    .setText(countList.get(i));
        }
    }

    /**
     * 设置数据
     */
    public void setDataList(List<TabBean> dataList) {
        if (!ListUtils.isNotEmpty(dataList)) return;
        // tabList is filled before any tab is added, so a selection callback fired while adding
        // finds the matching bean.
        tabList.clear();
        tabList.addAll(dataList);
        // Earlier tabs are removed, so positions match tabList.
        removeAllTabs();
        for (TabBean item : dataList) {
            Tab tab = this.newTab();
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.layout_ym_tab_with_number, null);
            ((TextView) tabView.findViewById(R.id.tvName)).setText(item.name);
            tab.setCustomView(tabView);
            this.addTab(tab);
        }

        // Styles the first tab as selected right away, whether or not a listener is set.
        setTabPoi(0);
    }

    /**
     * 设置当前位置
     */
    public void setTabPoi(int poi) {
        // With no tabs the limit is -1, so even 0 returns; with three tabs, any position of 3 or
        // more is ignored.
        if (poi > getTabCount() - 1) {
            return;
        }

        TextView textView;
        TextView countText;
        TextView lineText;
        for (int i = 0; i < getTabCount(); i++) {
            countText = (TextView) (this.getTabAt(i).getCustomView().findViewById(R.id.tvCount));
            textView = (TextView) (this.getTabAt(i).getCustomView().findViewById(R.id.tvName));
            lineText = (TextView) (this.getTabAt(i).getCustomView().findViewById(R.id.tvLine));

            countText.setTypeface(i == poi ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            textView.setTypeface(i == poi ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // INVISIBLE rather than GONE keeps the underline's space, so tabs do not change size
            // when the selection moves; e.g. poi 1 of 3 gives tab 1 bold with a line and tabs 0
            // and 2 plain without one.
            lineText.setVisibility(i == poi ? VISIBLE : INVISIBLE);
        }

        this.getTabAt(poi).select();

    }

    public interface OnNumberTabSelectedListener {
        void onTabSelected(Tab tab, TabBean bean);

        /**
         * These defaults let callers implement only onTabSelected.
         */
        default void onTabUnselected(Tab tab) {
        }

        default void onTabReselected(Tab tab) {
        }
    }
}
