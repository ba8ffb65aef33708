/*
 * Row holder that caches child views by id, so repeated lookups while binding skip findViewById;
 * it also offers helpers for click listeners and text.
 */
package com.prirevio.framework.view.recyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirevio.framework.utils.StringUtils;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getRootView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void setOnClick(int id, View.OnClickListener onClickListener) {
        View view = getView(id);
        view.setOnClickListener(onClickListener);
    }

    public void setText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(StringUtils.nullToBar(value));
    }

    public void setText(TextView view, String value) {
        view.setText(StringUtils.nullToBar(value));
    }
}
