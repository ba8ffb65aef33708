/*
 * Shows a state badge next to an optional count text, both taken from layout_count_view. The
 * constructor reads a count colour, red by default, and an integer state code, 1 by default. init
 * maps the state code to one of three badge backgrounds. setCountText and setStateText fill the
 * two texts afterwards.
 */
package com.prirevio.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirevio.framework.R;
import com.prirevio.framework.utils.StringUtils;

/**
 * 计数控件
 */
public class CountView extends RelativeLayout {
    //计数
    private TextView countTV;
    //状态
    private TextView stateTV;
    private final int stateColor;
    //计数颜色
    private final int countColor;


    public CountView(Context context) {
        this(context, null);
    }

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountView);
        countColor = typedArray.getColor(R.styleable.CountView_countColor, getContext().getResources().getColor(R.color.red));
        // The state is read as a plain int. Values other than 1, 2 and 3 leave the layout's own
        // background on the badge.
        stateColor = typedArray.getInt(R.styleable.CountView_stateColor, 1);
        typedArray.recycle();
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_count_view, this);
        stateTV = view.findViewById(R.id.tv_state);
        countTV = view.findViewById(R.id.tv_count);
        if (stateColor == 1) {
            // State 1 hides the count, and nothing in this class makes it visible again, so later
            // setCountText calls change text that is not shown.
            countTV.setVisibility(GONE);
            stateTV.setBackgroundResource(R.mipmap.img_ji);
        } else if (stateColor == 2) {
            stateTV.setBackgroundResource(R.mipmap.img_tui);
        } else if (stateColor == 3) {
            stateTV.setBackgroundResource(R.mipmap.img_chao);
        }
        countTV.setTextColor(countColor);
    }

    public void setCountText(String count) {
        // A zero delta given as "+0" is shown as blank instead of as the literal text.
        if(StringUtils.equalsStr(count,"+0")){
            countTV.setText("");
        }else{
            countTV.setText(StringUtils.nullToEmpty(count));
        }
    }

    public void setStateText(String state) {
        stateTV.setText(StringUtils.nullToEmpty(state));
    }
}
