/*
 * Gives WheelView its item count and items, each drawn via String.valueOf.
 */
package com.prirevio.framework.view.wheelview.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
