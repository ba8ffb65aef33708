/*
 * Receives the index WheelView's settled position maps to, called through View.post.
 */
package com.prirevio.framework.view.wheelview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
