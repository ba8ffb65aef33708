package com.telvonex.android.tjmhjygd.wigget.wheelview;

/**
 * Told when a wheel starts moving and when it has come to rest on an item.
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
