/*
 * Compound view that wraps a pull-to-refresh layout around a vertical RecyclerView, plus error and
 * empty placeholders. setOnRefreshListenner must be called first, because it installs the adapter
 * and the callback object that receives refresh, load-more and item-click events. Results come
 * back through setList, which fills the adapter's own list in place, ends the refresh animation
 * and decides whether more pages may load. The show methods keep only one of the list, error and
 * empty views visible.
 */
package com.prirevio.framework.view.refreshview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirevio.framework.R;
import com.prirevio.framework.refreshview.MaterialRefreshLayout;
import com.prirevio.framework.refreshview.MaterialRefreshListener;
import com.prirevio.framework.utils.ClickUtils;
import com.prirevio.framework.utils.ListUtils;
import com.prirevio.framework.utils.StringUtils;
import com.prirevio.framework.view.recyclerview.BaseRVAdapter;

import java.util.ArrayList;
import java.util.List;

public class RefreshListView extends LinearLayout {


    private MaterialRefreshLayout refreshLayout;
    private View errorView;
    private View emptyView;
    private RecyclerView recyclerView;
    private BaseRVAdapter adapter;
    private YMRefreshListViewListener listenner;
    /**
     * Optional empty-state text from the emptyHit XML attribute; null when the attribute is not
     * set.
     */
    private final String emptyHit;

    public RefreshListView(Context context) {
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RefreshListView);
        // Read before init, which copies the text into the empty view; the TypedArray is recycled
        // right after.
        emptyHit = typedArray.getString(R.styleable.RefreshListView_emptyHit);
        typedArray.recycle();
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_refresh_list, this);
        refreshLayout = view.findViewById(R.id.refresh_base);
        errorView = view.findViewById(R.id.refreshview_error);
        emptyView = view.findViewById(R.id.refreshview_empty);
        if (StringUtils.isNotEmpty(emptyHit)) {
            TextView textView = emptyView.findViewById(R.id.tvEmtyHit);
            textView.setText(emptyHit);
        }
        recyclerView = view.findViewById(R.id.rv_base);
        // Rows that have no layout params, such as those from the adapter's null-root inflation,
        // get full width and wrapped height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Turns load more back on at the start of each pull-to-refresh, since setList may
                // have turned it off after the last page.
                refreshLayout.setLoadMore(true);
                if (listenner != null)
                    listenner.onRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                if (listenner != null)
                    listenner.onLoadMore();
            }
        });
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    public void finishRefreshLoadMore() {
        refreshLayout.finishRefreshLoadMore();
    }

    /**
     * Requires setOnRefreshListenner to have set the adapter first.
     */
    public int getItemCount() {
        return adapter.getItemCount();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Replaces all rows with one list and turns load more off, for data that is not paged. Until
     * an adapter is set, it only hides the placeholders.
     */
    public void setList(List list) {
        errorView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        if (adapter == null || refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.setLoadMore(false);
        if (ListUtils.isEmpty(list)) {
            showEmptyView(true);
        } else {
            showEmptyView(false);
            if (adapter.datas == null) {
                adapter.datas = new ArrayList();
            }
            // Clears and refills the adapter's existing list object, so a list passed to the
            // adapter's constructor is the one that changes.
            adapter.datas.clear();
            adapter.datas.addAll(list);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Paged loading: when isReresh is true, the rows restart from the given first page; when
     * false, the page is appended to the current rows.
     */
    public void setList(boolean isReresh, List list) {
        refreshLayout.finishRefresh();
        refreshLayout.finishRefreshLoadMore();
        if (adapter == null) {
            return;
        }
        List data = adapter.datas;
        if (isReresh) {
            refreshLayout.setLoadMore(true);
            if (data == null) {
                data = adapter.datas = new ArrayList();
            } else
                data.clear();
            if (ListUtils.isEmpty(list)) {
                showEmptyView(true);
            } else {
                showEmptyView(false);
                adapter.datas.addAll(list);
                adapter.notifyDataSetChanged();
            }
        } else {
            if (ListUtils.isNotEmpty(list)) {
                adapter.datas.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
        // Pages are expected to hold 10 items. A page of 10 keeps load more on, while a page of 7
        // or an empty page marks the end and turns it off.
        if (ListUtils.isEmpty(list) || list.size() != 10) {
            refreshLayout.setLoadMore(false);
        }
    }

    public void setLoadMore(boolean enable) {
        refreshLayout.setLoadMore(enable);
    }

    /**
     * Replaces any plain item-click listener already on the adapter. The new one checks bounds and
     * drops fast repeat clicks through ClickUtils.isFastClick before calling onItemClick.
     */
    public void setOnRefreshListenner(final BaseRVAdapter adapter, final YMRefreshListViewListener listenner) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        this.listenner = listenner;
        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, final int position) {
                List data = RefreshListView.this.adapter.datas;
                if (RefreshListView.this.listenner != null && ListUtils.isNotEmpty(data) && position < data.size()) {
                    if (!ClickUtils.isFastClick()) {
                        RefreshListView.this.listenner.onItemClick(position, data.get(position));
                    }
                }
            }
        });
    }

    public void showEmptyView(boolean isShow) {
        if (isShow) {
            refreshLayout.setVisibility(GONE);
            errorView.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
        } else {
            refreshLayout.setVisibility(VISIBLE);
            errorView.setVisibility(GONE);
            emptyView.setVisibility(GONE);
        }
    }

    /**
     * Hides the empty view in both cases.
     */
    public void showErrorView(boolean isShow) {
        if (isShow) {
            refreshLayout.setVisibility(GONE);
            errorView.setVisibility(VISIBLE);
        } else {
            refreshLayout.setVisibility(VISIBLE);
            errorView.setVisibility(GONE);
        }
        emptyView.setVisibility(GONE);
    }
}
