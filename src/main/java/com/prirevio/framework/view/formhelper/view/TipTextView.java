/*
 * Compound view that inflates a title TextView and a tip TextView into itself. It reads the
 * initial title and tip visibility from the tip_title and tip_is_show XML attributes, and callers
 * can change both later through the setters.
 */
package com.prirevio.framework.view.formhelper.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirevio.framework.R;
import com.prirevio.framework.utils.StringUtils;

/**
 * 头部文字的Tip
 */
public class TipTextView extends LinearLayout {
    private String titleStr;
    private TextView tvTitle, tvTip;
    private Context mContext;
    private boolean isShow;


    public TipTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray is recycled right after reading; tip_is_show defaults to false, so the
        // tip stays hidden unless it is set.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TipTextView);
        titleStr = a.getString(R.styleable.TipTextView_tip_title);
        isShow = a.getBoolean(R.styleable.TipTextView_tip_is_show,false);
        a.recycle();
        mContext = context;
        // Must run after the attributes are read, since init applies titleStr and isShow to the
        // inflated views.
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_tip_textview, this);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvTip = view.findViewById(R.id.tvTipText);
        tvTitle.setText(StringUtils.nullToBar(titleStr));
        tvTip.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setIsShow(boolean isShow){
        this.isShow = isShow;
        tvTip.setVisibility(isShow ? VISIBLE : GONE);
    }


    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
        tvTitle.setText(StringUtils.nullToBar(titleStr));
    }

}
