package com.telvonex.android.tjmhjygd.wigget.wheelview;

/**
 * Told whenever the wheel's current item changes.
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
