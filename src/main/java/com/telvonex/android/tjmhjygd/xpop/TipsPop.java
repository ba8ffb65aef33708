/*
 * Centered confirm dialog with a title, a message, and cancel, sure and close controls. Title and
 * content are stored by chained setters and written into the views by refreshView at the end of
 * onCreate. Only the sure button notifies the observer; every control then dismisses the dialog.
 */
package com.telvonex.android.tjmhjygd.xpop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvonex.android.tjmhjygd.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class TipsPop extends CenterPopupView {

    private ImageView mClose;
    private TextView mTitle;
    private TextView mContent;
    private TextView mCancel;
    private TextView mSure;

    private String title;
    private String content;

    public TipsPop(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        // A maxWidth of 0 in the popup options means none was given, so the width is capped at 84%
        // of the app width. For an app width of 1080 px that is (int) 907.2, which is 907.
        return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getAppWidth(getContext()) * .84f) : popupInfo.maxWidth;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        setListener();
        // refreshView comes after initViews because it writes into the looked-up views. Setters
        // called after the dialog is created only show up after another refreshView call.
        refreshView();
    }

    private void initViews() {
        mTitle = findViewById(R.id.tips_pop_title);
        mContent = findViewById(R.id.tips_pop_content);
        mCancel = findViewById(R.id.tips_pop_cancel);
        mSure = findViewById(R.id.tips_pop_sure);
        mClose = findViewById(R.id.tips_pop_close);
    }

    private void setListener() {
        mCancel.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mSure.setOnClickListener(v -> {
            // The observer runs before dismiss. If no observer is set, sure behaves like cancel.
            if (observer != null) {
                observer.onSure();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void refreshView() {
        // A null or empty title falls back to the fixed default "提示". Null or empty content
        // becomes an empty string, so setText never receives null.
        mTitle.setText(TextUtils.isEmpty(title) ? "提示" : title);
        mContent.setText(TextUtils.isEmpty(content) ? "" : content);
    }


    public TipsPop setPopTitle(String title) {
        this.title = title;
        return this;
    }

    public TipsPop setPopContent(String content) {
        this.content = content;
        return this;
    }


    private OnPopSureObserver observer;

    public TipsPop setObserver(OnPopSureObserver observer) {
        this.observer = observer;
        return this;
    }

    public interface OnPopSureObserver {
        void onSure();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pop_tips;
    }

}
