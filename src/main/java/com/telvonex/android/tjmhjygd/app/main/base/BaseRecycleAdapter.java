/*
 * Base RecyclerView adapter that holds a list and a context, inflates one layout for every item
 * and leaves holder creation and binding to subclasses through onSetUpViewHolder and onBindView.
 * Data arrives through refreshView, which keeps the caller's list and redraws everything; a null
 * or empty list counts as zero items. When attached to a GridLayoutManager it installs a span
 * lookup that lets the first item span two columns.
 */
package com.telvonex.android.tjmhjygd.app.main.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public abstract class BaseRecycleAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {

    protected Context ctx;
    protected List<T> data;
    /**
     * Set through setOnItemClickListener; calling it on clicks is left to subclass binding code.
     */
    protected OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public BaseRecycleAdapter(Context ctx) {
        this.ctx = ctx;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the given list itself rather than a copy, so clear() later empties the caller's list
     * too.
     */
    public void refreshView(List<T> data) {
        this.data= data;
        notifyDataSetChanged();
    }

    public void clear() {
        if (isEmpty(data)) {
            return;
        }
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return isEmpty(data) ? 0 : data.size();
    }

    protected abstract int getLayoutId();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself, while the parent still
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return onSetUpViewHolder(view);
    }

    protected abstract RecyclerView.ViewHolder onSetUpViewHolder(View view);

    /**
     * Position 0 takes two spans and every other item one; in a two-span grid the first item fills
     * a whole row.
     */
    public int initSpanSize(int position) {
        if (position == 0) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast: the holder from onSetUpViewHolder must be of type VH.
        onBindView((VH) holder, data.get(position), position);
    }

    protected abstract void onBindView(VH holder, T t, int position);

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The lookup is only installed if a GridLayoutManager is already set when the adapter is
        // attached.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(getSpanSizeLookup());
        }
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return initSpanSize(position);
            }
        };
    }

    public void loadImage(final ImageView imageView, String imgUrl, int imageDefault) {
        // Keeps the memory cache on and shows imageDefault if loading fails; the image is decoded
        // as a bitmap into the view.
        RequestOptions options = new RequestOptions().skipMemoryCache(false).error(imageDefault);
        Glide.with(imageView.getContext()).asBitmap().load(imgUrl).apply(options).into(imageView);
    }

    public boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

}
