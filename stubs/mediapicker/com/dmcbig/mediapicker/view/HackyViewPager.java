// Stand-in for dmcbig MediaPicker's HackyViewPager (com.dmcbig.mediapicker.view): a ViewPager for
// zoomable images that ignores the IllegalArgumentException a multi-touch zoom can raise while it
// decides whether to intercept a touch.
package com.dmcbig.mediapicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
