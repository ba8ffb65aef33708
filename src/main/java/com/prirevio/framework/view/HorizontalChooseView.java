/*
 * Shows a list of KeyValue items as a grid of text cells and tracks which ones are chosen. The
 * constructor reads the single-select, patrol and column-count settings from XML attributes before
 * init() builds the grid, because init() needs the count. dataList holds what is shown and
 * chooseList what is picked. Items match by their value string, not by identity, so a chosen item
 * marks every cell that has the same value. The adapter reads both lists on each bind, so every
 * public change calls notifyDataSetChanged, and a tap updates chooseList, redraws the grid and
 * then calls the optional OnItemClick listener.
 */
package com.prirevio.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prirevio.framework.R;
import com.prirevio.framework.model.KeyValue;
import com.prirevio.framework.utils.ListUtils;
import com.prirevio.framework.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向选中view
 */
public class HorizontalChooseView<T extends KeyValue> extends LinearLayout {
    RecyclerView selectRV;
    private MyAdapter adapter;
    /**
     * Span count of the grid, i.e. cells per line; default 3, overridden by the row attribute.
     */
    private int row = 3;
    private boolean isSingleSelect = false;
    private boolean isPatrol;//为true时第一项用蓝色样式，其余项用红色样式
    /**
     * Items shown; null until setList runs, which getItemCount treats as zero items.
     */
    private List<T> dataList;
    /**
     * Current selection, shared by the public setters, the binder and the click handler.
     */
    private List<T> chooseList = new ArrayList();
    private OnItemClick onItemClick;
    Context mContext;

    public HorizontalChooseView(Context context) {
        this(context, null);
    }

    public HorizontalChooseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalChooseView);
        isSingleSelect = typedArray.getBoolean(R.styleable.HorizontalChooseView_isSingleSelect, false);
        isPatrol = typedArray.getBoolean(R.styleable.HorizontalChooseView_isPatrol, false);
        row = typedArray.getInteger(R.styleable.HorizontalChooseView_row, 3);
        typedArray.recycle();
        mContext = context;
        init();
    }

    private void init() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_horizontal_select, this, true);
        selectRV = v.findViewById(R.id.rv_select);
        // GridLayoutManager lays out vertically by default, so row sets how many cells sit side by
        // side.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, row);
        selectRV.setLayoutManager(gridLayoutManager);
        adapter = new MyAdapter();
        selectRV.setAdapter(adapter);
    }

    /**
     * Returns the live selection list, not a copy, so changes the caller makes alter what is drawn
     * on the next bind.
     */
    public List<T> getChooseData() {
        return chooseList;
    }

    public void reset() {
        chooseList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the whole selection with one item; a null item leaves the selection untouched.
     */
    public void setChooseItem(T t) {
        if (t == null) {
            return;
        }
        chooseList.clear();
        chooseList.add(t);
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the selection with the given items; a null or empty list is ignored, so use reset()
     * to clear.
     */
    public void setChooseItem(List<T> list) {
        if (ListUtils.isEmpty(list)) {
            return;
        }
        chooseList.clear();
        chooseList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends the item at index without clearing first, even when single-select is on, then fires
     * the listener as if the cell had been tapped; setList must have run first because dataList is
     * read for its size, and indexes outside it are ignored.
     */
    public void setChooseItemId(int index) {
        if (index < 0 || index >= dataList.size()) {
            return;
        }
        chooseList.add(dataList.get(index));
        adapter.notifyDataSetChanged();
        if(onItemClick != null){
            onItemClick.onClickItem(this,index,dataList.get(index));
        }
    }

    /**
     * A null or empty list becomes a fresh empty list so the adapter never reads null afterwards;
     * otherwise the caller's list is kept by reference.
     */
    public void setList(List<T> list) {
        if (ListUtils.isEmpty(list)) {
            dataList = new ArrayList();
            adapter.notifyDataSetChanged();
            return;
        }
        dataList = list;
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHodler> {

        @Override
        public int getItemCount() {
            return dataList == null ? 0 : dataList.size();
        }

        /**
         * Returning the position gives each cell its own view type, so a holder is never reused at
         * another position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHodler holder, int position) {
            holder.selectItemTV.setText(StringUtils.nullToEmpty(dataList.get(position).name));
            // Patrol style: the first cell is blue and the rest red, outlined when not chosen and
            // filled when chosen.
            if (isPatrol) {
                holder.selectItemTV.setBackgroundResource(position == 0 ? R.drawable.shape_blue_line : R.drawable.shape_red_line);
                holder.selectItemTV.setTextColor(position == 0 ? mContext.getResources().getColor(R.color.blue) : mContext.getResources().getColor(R.color.red));
                // Starts from the unchosen style and switches to the chosen style if any selected
                // item has the same value.
                for (int i = 0; i < chooseList.size(); i++) {
                    if (StringUtils.equalsStr(dataList.get(position).value, chooseList.get(i).value)) {
                        holder.selectItemTV.setBackgroundResource(position == 0 ? R.drawable.shape_blue : R.drawable.shape_red);
                        holder.selectItemTV.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                }
            }else {
                holder.selectItemTV.setBackgroundResource(R.drawable.shape_select_item_normal_bg);
                holder.selectItemTV.setTextColor(mContext.getResources().getColor(R.color.color_69748A));
                for (int i = 0; i < chooseList.size(); i++) {
                    if (StringUtils.equalsStr(dataList.get(position).value, chooseList.get(i).value)) {
                        holder.selectItemTV.setBackgroundResource(R.drawable.shape_blue);
                        holder.selectItemTV.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                }
            }
            // The position is stored in the tag so the listener reads the index this holder was
            // last bound to.
            holder.view.setTag(position);
            holder.view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer position = (Integer) v.getTag();
                    // Single-select replaces the selection; multi-select toggles the tapped value,
                    // e.g. with chosen values [a, b] a tap on b gives [a] and a tap on c gives [a,
                    // b, c].
                    if (isSingleSelect) {
                        chooseList.clear();
                        chooseList.add(dataList.get(position));
                    } else {
                        int index = -1;
                        // Keeps the last matching index, so only one entry with this value is
                        // removed per tap.
                        for (int j = 0; j < chooseList.size(); j++) {
                            if (StringUtils.equalsStr(dataList.get(position).value, chooseList.get(j).value)) {
                                index = j;
                            }
                        }
                        if (index != -1) {
                            chooseList.remove(index);
                        } else {
                            chooseList.add(dataList.get(position));
                        }
                    }
                    notifyDataSetChanged();
                    if (onItemClick != null) {
                        onItemClick.onClickItem(HorizontalChooseView.this, position, dataList.get(position));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }

        @NonNull
        @Override
        public MyAdapter.MyHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent means the layout_ attributes on the item layout's root
            // are not applied.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_horizontal_select_item, null);
            return new MyAdapter.MyHodler(view);
        }

        class MyHodler extends RecyclerView.ViewHolder {
            View view;
            TextView selectItemTV;

            public MyHodler(@NonNull View itemView) {
                super(itemView);
                view = itemView;
                selectItemTV = view.findViewById(R.id.tv_select_item);

            }
        }

    }

    public interface OnItemClick<T> {
        void onClickItem(View view, Integer position, T data);
    }
}
