package com.prirevio.framework.view.view.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.prirevio.framework.R;

/**
 * Full-area loading overlay with a centred spinner; while shown it takes the touches meant for the
 * views under it.
 */
public class ProgressBarLayout extends FrameLayout {

    public ProgressBarLayout(Context context) {
        this(context, null);
    }

    public ProgressBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.progress_bar_layout, this);
        setClickable(true);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
