/*
 * Serves a fixed list of fragments to a pager by position.
 */
package com.telvonex.android.tjmhjygd.app.main.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prirevio.framework.utils.ListUtils;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> dataList;

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Stores the caller's list itself, so later changes to that list change what the pager
        // sees.
        dataList = fragments;
    }

    @Override
    public int getCount() {
        // The count is 0 when ListUtils.isEmpty reports the list empty; size() is called only
        // otherwise.
        return ListUtils.isEmpty(dataList) ? 0 : dataList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return dataList.get(position);
    }
}
