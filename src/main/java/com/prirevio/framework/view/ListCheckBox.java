/*
 * Shows a vertical list of KeyValue items, each a name with a check image, and tracks which ones
 * the user has checked. setData builds a fresh adapter whose changeList holds the checked items.
 * Tapping a row adds or removes that item and then redraws every row, and each row reads its check
 * state back from changeList by matching value. In single mode each tap clears the list first, so
 * at most one item stays checked.
 */
package com.prirevio.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirevio.framework.R;
import com.prirevio.framework.model.KeyValue;
import com.prirevio.framework.utils.ListUtils;
import com.prirevio.framework.utils.StringUtils;
import com.prirevio.framework.view.recyclerview.BaseRVAdapter;
import com.prirevio.framework.view.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * recyclerview作为列表的checkbox，可以单选也可以多选
 */
public class ListCheckBox<T extends KeyValue> extends LinearLayout {
    private RecyclerView recyclerView;
    private MyAdapter adapter;

    /**
     * Read on each tap, so switching modes only affects later taps; items already checked stay
     * until the next tap clears them in single mode.
     */
    private boolean isSingle = false;

    public ListCheckBox(Context context) {
        this(context, null);
    }

    public ListCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        recyclerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_check_box, this).findViewById(R.id.rv_checkbox);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Returns the adapter's own list, not a copy, so it reflects later taps; it is null until
     * setData gets a non-empty list.
     */
    public List<T> getChangeList() {
        if (adapter != null) {
            return adapter.changeList;
        }
        return null;
    }

    /**
     * A null or empty list is ignored and keeps any earlier adapter with its checked items;
     * otherwise the new adapter starts with nothing checked.
     */
    public void setData(List<T> datas) {
        if (ListUtils.isNotEmpty(datas)) {
            adapter = new MyAdapter(getContext(), datas);
            recyclerView.setAdapter(adapter);
        }
    }

    public void setIsSingle(Boolean single) {
        isSingle = single;
    }


    class MyAdapter extends BaseRVAdapter<T> {
        private List<T> changeList = new ArrayList<>();

        public MyAdapter(Context context, List<T> datas) {
            super(context, datas);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_checkbox_item;
        }

        @Override
        protected void bindData(BaseViewHolder holder, T item, int position) {
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            tvName.setText(StringUtils.nullToEmpty(item.name));

            // Checked means some entry in changeList has the same value; e.g. with checked values
            // [a, c], the row whose value is c shows the checked image.
            boolean isChecked = false;
            for (int i = 0; i < changeList.size(); i++) {
                if (StringUtils.equalsStr(changeList.get(i).value, item.value)) {
                    isChecked = true;
                }
            }

            ImageView checkBox = (ImageView) holder.getView(R.id.cb_item);
            checkBox.setBackgroundResource(isChecked ? R.drawable.checkbox_true : R.drawable.checkbox);
            holder.getRootView().setTag(item);
            holder.getRootView().setOnClickListener(v -> {
                T clickItem = (T) v.getTag();
                try {
                    boolean isExist = false;
                    for (int i = 0; i < changeList.size(); i++) {
                        if (StringUtils.equalsStr(changeList.get(i).value, clickItem.value)) {
                            isExist = true;
                        }
                    }

                    //单选的时候同时只能有一条数据存在
                    if (isSingle) {
                        // Clearing first means that tapping the checked item leaves nothing
                        // checked, because the remove then finds an empty list; tapping any other
                        // item leaves only that one. E.g. with b checked, tapping d gives [d] and
                        // tapping b gives [].
                        changeList.clear();
                        if (isExist)
                            changeList.remove(clickItem);
                        else
                            changeList.add(clickItem);
                    } else {
                        if (isExist)
                            changeList.remove(clickItem);
                        else
                            changeList.add(clickItem);
                    }
                } catch (Exception e) {
                }

                // Rebinds all rows, since a single-mode tap can uncheck a row other than the one
                // tapped.
                notifyDataSetChanged();
            });
        }
    }
}
