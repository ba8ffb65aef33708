/*
 * Extends the Material TabLayout so that each tab shows a custom view with a title (tvName) and an
 * underline (tvLine), built from a list of TabBean. setDataList stores the beans and rebuilds the
 * tabs. setTabPoi bolds one title, shows only its underline and selects that tab. The single
 * OnYMTabSelectedListener gets the selected tab with its bean, looked up by position in tabList,
 * so tabList has to stay in step with the tabs.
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

public class YMTabLayout extends TabLayout {
    private List<TabBean> tabList = new ArrayList<>();
    private OnYMTabSelectedListener listener;

    public YMTabLayout(Context context) {
        this(context, null);
    }

    public YMTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YMTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        this.addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Restyling follows a selection only when a listener is set. setTabPoi calls
                // select() on the tab that is already selected, which TabLayout reports as a
                // reselection, so the listener's onTabReselected also runs.
                if (listener != null) {
                    listener.onTabSelected(tab, tabList.get(tab.getPosition()));
                    setTabPoi(tab.getPosition());
                }
                // Runs whether or not a listener is set; here "this" is the anonymous listener,
                // not the layout.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (listener != null) {
                    listener.onTabUnselected(tab);
                }
            }

            @Override
            public void onTabReselected(Tab tab) {
                if (listener != null) {
                    listener.onTabReselected(tab);
                }
            }
        });
    }

    /**
     * Only one listener is kept, so each call replaces the previous one.
     */
    public void addOnYMTabSelectedListener(OnYMTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setDataList(List<TabBean> dataList) {
        if (ListUtils.isNotEmpty(dataList)) {
            // tabList is filled before tabs are added because adding the first tab to an empty
            // layout selects it and fires the callback that reads tabList. A null or empty list
            // changes nothing. Earlier tabs are removed, so positions match tabList.
            tabList.clear();
            tabList.addAll(dataList);
            removeAllTabs();
            for (TabBean bean : dataList) {
                Tab firstTab = newTab();
                View tabView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab, null);
                TextView title = tabView.findViewById(R.id.tvName);
                title.setText(bean.name);
                firstTab.setCustomView(tabView);
                addTab(firstTab);
            }
            setTabPoi(0);
        }
    }

    public void setTabPoi(int index) {
        // Only the upper bound is checked, so index must be 0 or more; an index at or past the tab
        // count does nothing. Every tab must carry the custom view made in setDataList, since
        // tvName and tvLine are read from it.
        if (index<=getTabCount()-1){
            for (int i = 0; i < getTabCount(); i++) {
                TextView title = getTabAt(i).getCustomView().findViewById(R.id.tvName);
                TextView tvLine = getTabAt(i).getCustomView().findViewById(R.id.tvLine);
                title.setTypeface(i == index ? Typeface.DEFAULT_BOLD: Typeface.DEFAULT);
                // INVISIBLE keeps the underline's space, so tabs keep their size as the selection
                // moves. Example: with three tabs and index 1, tab 1 is bold with its line shown,
                // while tabs 0 and 2 are plain with hidden lines.
                tvLine.setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
            }
            getTabAt(index).select();
        }
    }

    /**
     * Only onTabSelected has to be implemented; the other two default to doing nothing.
     */
    public interface OnYMTabSelectedListener {
        void onTabSelected(Tab tab, TabBean bean);

        default void onTabUnselected(Tab tab) {

        }

        default void onTabReselected(Tab tab) {

        }
    }


}
