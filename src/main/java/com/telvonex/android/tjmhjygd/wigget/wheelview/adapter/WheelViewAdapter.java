package com.telvonex.android.tjmhjygd.wigget.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the item views of a WheelView.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    /**
     * View of the item at index; convertView is a view of an earlier item that may be reused.
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Filler shown above the first and below the last item.
     */
    View getEmptyItem(View convertView, ViewGroup parent);
}
