package com.telvonex.android.tjmhjygd.wigget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's rounded image view: the framework RoundImageView under the app's widget package.
 */
public class RoundImageView extends com.prirevio.framework.view.RoundImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
