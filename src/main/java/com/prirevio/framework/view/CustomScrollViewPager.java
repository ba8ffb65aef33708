/*
 * A ViewPager whose swiping is off until setScrollable(true) is called.
 */
package com.prirevio.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 继承ViewPager，可禁止左右滑动
 */
public class CustomScrollViewPager extends ViewPager {

	private boolean scrollable = false;
	
	public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CustomScrollViewPager(Context context){
        super(context);
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When scrollable is false the short-circuit skips the superclass, so touches are neither
        // intercepted from child views nor consumed for paging. Pages can still be changed from
        // code.
        return scrollable && super.onInterceptTouchEvent(event);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollable && super.onTouchEvent(event);
    }
    
    public void setScrollable(boolean scrollable) {
    	this.scrollable = scrollable;
    }
    
}
