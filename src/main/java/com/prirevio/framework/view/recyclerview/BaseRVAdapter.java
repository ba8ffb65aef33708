/*
 * Generic RecyclerView adapter that keeps a list of items, inflates the subclass's single layout
 * for every row, and passes each row to bindData. Each row root gets click and long-click
 * handlers. They read the row position from the view tag and forward it, with the item, to
 * whichever listeners are set. The public list is also edited in place by RefreshListView, so
 * callers must notify after changing it.
 */
package com.prirevio.framework.view.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prirevio.framework.utils.ListUtils;

import java.util.List;

public abstract class BaseRVAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {


    public interface OnItemClickListner<T> {
        void onItemClickListner(View v, int position);
    }

    public interface OnItemClickListner2<T> {
        void onItemClickListner(View v, int position, T data);
    }

    public interface OnItemLongClickListner<T> {
        void onItemLongClickListner(View v, int position, T data);
    }

    /**
     * Raw-typed, optional listener slots; each is checked for null before it is called.
     */
    protected OnItemClickListner onItemClickListner;
    protected OnItemClickListner2 onItemClickListner2;
    protected OnItemLongClickListner onItemLongClickListner;

    public Context mContext;
    public List<T> datas;

    private int layoutId;
    private boolean clickFlag = true;
    private int pageSize = 10;
    private boolean adapterType;

    public BaseRVAdapter(Context mContext, List<T> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int viewType) {
        BaseViewHolder viewHolder = null;
        // Inflating against the parent with attachToRoot false keeps the root layout params from
        // the XML; a null root drops them, so RecyclerView falls back to its layout manager's
        // defaults.
        if (getAdapterTypeIsParent()) {
            viewHolder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(), viewGroup, false));
        } else {
            viewHolder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(), null));
        }
        // The view type is the item position, so the tag holds the position
        viewHolder.getRootView().setTag(viewType);
        viewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer position = (Integer) v.getTag();
                if (onItemClickListner != null) {
                    onItemClickListner.onItemClickListner(v, position);
                }
                // The plain listener fires first. The data listener is called only while the
                // position still indexes the list, so a tag of 5 on a list that has shrunk to 3
                // items skips it.
                if (onItemClickListner2 != null && ListUtils.isNotEmpty(datas) && position < datas.size()) {
                    onItemClickListner2.onItemClickListner(v, position, datas.get(position));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        viewHolder.getRootView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Integer position = (Integer) v.getTag();
                if (onItemLongClickListner != null) {
                    onItemLongClickListner.onItemLongClickListner(v, position, datas.get(position));
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        bindData(baseViewHolder, datas.get(i), i);
    }

    protected abstract void bindData(BaseViewHolder baseViewHolder, T t, int position);

    protected abstract int getLayoutId();

    /**
     * Returns null instead of throwing for a null or empty list or a position past the end.
     */
    public T getItemData(int position) {
        if (ListUtils.isNotEmpty(datas) && position < datas.size()) {
            return datas.get(position);
        }
        return null;
    }

    /**
     * Replaces the list with the part ListUtils.getListPart returns for the range 0 to pageSize,
     * then redraws; a null or empty list is left as is.
     */
    public void refresh() {
        if (ListUtils.isNotEmpty(datas)) {
            datas = ListUtils.getListPart(datas, 0, pageSize);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Swaps in the new list reference and redraws; an empty or null argument is ignored, so the
     * old rows stay instead of being cleared.
     */
    public void resetData(List<T> datas) {
        if (ListUtils.isNotEmpty(datas)) {
            this.datas = datas;
            notifyDataSetChanged();
        }
    }

    /**
     * Redraws after the change; the flag is read whenever view holders are created.
     */
    public void setAdapterType(boolean adapterType) {
        this.adapterType = adapterType;
        notifyDataSetChanged();
    }

    public boolean getAdapterTypeIsParent() {
        return adapterType;
    }

    public void setOnItemClickListner(OnItemClickListner2 onItemClickListner) {
        this.onItemClickListner2 = onItemClickListner;
    }

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public void setOnItemLongClickListner(OnItemLongClickListner onItemLongClickListner) {
        this.onItemLongClickListner = onItemLongClickListner;
    }


}
