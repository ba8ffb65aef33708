/*
 * Wraps a vertical RecyclerView together with an empty-state panel and shows exactly one of the
 * two, depending on whether the adapter's data or the list passed to setList has items. The hint
 * text comes from the rvEmptyHit attribute, with a default when it is unset. setAdapter has to
 * come before setList, since setList without an adapter only shows the empty panel.
 */
package com.prirevio.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirevio.framework.R;
import com.prirevio.framework.utils.ListUtils;
import com.prirevio.framework.utils.StringUtils;
import com.prirevio.framework.view.recyclerview.BaseRVAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView的空列表显示
 */
public class RecyclerEmptyView extends LinearLayout {
    private TextView emptyTV;
    private RecyclerView contentRV;
    private LinearLayout emptyLL;

    private BaseRVAdapter adapter;

    public RecyclerEmptyView(Context context) {
        this(context, null);
    }

    public RecyclerEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RecyclerEmptyView);
        String title = array.getString(R.styleable.RecyclerEmptyView_rvEmptyHit);
        array.recycle();

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_recycler_empty_view, this);
        emptyTV = view.findViewById(R.id.tv_empty_hit);
        contentRV = view.findViewById(R.id.rv_empty);
        emptyLL = view.findViewById(R.id.ll_rv_empty);

        // An unset or empty attribute falls back to the built-in hint.
        emptyTV.setText(StringUtils.isEmpty(title) ? "暂无数据" : title);

        init();
    }

    private void init() {
        // Default item params use full width and wrapped height, so rows that arrive without
        // params of their own span the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        contentRV.setLayoutManager(layoutManager);
    }

    public void setAdapter(BaseRVAdapter adapter) {
        if (adapter != null) {
            this.adapter = adapter;
            contentRV.setAdapter(adapter);

            // Visibility follows the adapter's data at this moment only; later changes to that
            // data do not switch panels unless setList is called.
            if (ListUtils.isNotEmpty(adapter.datas)) {
                contentRV.setVisibility(VISIBLE);
                emptyLL.setVisibility(GONE);
            } else {
                contentRV.setVisibility(GONE);
                emptyLL.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Replaces the manager set in init, including its full-width default item params.
     */
    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        contentRV.setLayoutManager(manager);
    }

    public void setList(List list) {
        // The adapter's old rows are left in place here, only hidden behind the empty panel.
        if (!ListUtils.isNotEmpty(list) || adapter == null) {
            contentRV.setVisibility(GONE);
            emptyLL.setVisibility(VISIBLE);
        } else {
            contentRV.setVisibility(VISIBLE);
            emptyLL.setVisibility(GONE);

            // Copies into a new list, so later changes to the caller's list do not reach the
            // adapter until setList is called again.
            adapter.datas = new ArrayList<>();
            adapter.datas.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }


    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {

    }
}
