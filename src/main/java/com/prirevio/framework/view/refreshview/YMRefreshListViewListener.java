/*
 * Callbacks that RefreshListView forwards: item click, refresh and load more are abstract, while
 * the long-click hook does nothing by default.
 */
package com.prirevio.framework.view.refreshview;

import android.view.View;

public abstract class YMRefreshListViewListener<T> {

    public abstract void onItemClick(int position, T data);

    public void onItemLongClick(View view, int positon, T data) {

    }

    public abstract void onRefresh();

    public abstract void onLoadMore();
}
