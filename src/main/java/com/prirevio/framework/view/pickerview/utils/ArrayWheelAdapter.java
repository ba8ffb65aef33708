/*
 * Adapts a list to the wheel's item interface by keeping the list reference, so later changes to
 * that list show up in the count and items; an index out of range gives null instead of throwing.
 */
package com.prirevio.framework.view.pickerview.utils;

import com.prirevio.framework.view.wheelview.adapter.WheelAdapter;

import java.util.List;

/**
 * Wheel items taken from a list.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
