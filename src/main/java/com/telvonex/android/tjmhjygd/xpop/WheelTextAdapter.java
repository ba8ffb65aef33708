/*
 * Wheel-view adapter that shows each string of a list as one item, using the item_birth_year row
 * layout with the text placed in its tempValue view.
 */
package com.telvonex.android.tjmhjygd.xpop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.wigget.wheelview.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;

public class WheelTextAdapter extends AbstractWheelTextAdapter {

    ArrayList<String> list;


    protected WheelTextAdapter(Context context, ArrayList<String> list, int currentItem, int minValue, int maxValue) {
        // The 0, currentItem, minValue and maxValue are passed to AbstractWheelTextAdapter
        // unchanged. setItemTextResource then tells it which view in each row receives the text.
        super(context, R.layout.item_birth_year, 0, currentItem, minValue, maxValue);
        this.list = list;
        setItemTextResource(R.id.tempValue);
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        return super.getItem(index, cachedView, parent);
    }

    @Override
    public int getItemsCount() {
        // list must be non-null. The item count follows the list's current size, so adding to the
        // list changes the count.
        return list.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Concatenating with an empty string turns a null element into the text "null" instead of
        // throwing.
        return "" + list.get(index);
    }
}
