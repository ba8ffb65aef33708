/*
 * Center yes/no dialog that reuses the tips layout and relabels its sure and cancel buttons as "是"
 * and "否". Title and content come from chained setters and are written into the views by
 * refreshView at the end of onCreate. Sure and cancel each notify the observer before dismissing;
 * close dismisses without calling the observer.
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

public class UploadLogPop extends CenterPopupView {

    private ImageView mClose;
    private TextView mTitle;
    private TextView mContent;
    private TextView mCancel;
    private TextView mSure;

    private String title;
    private String content;

    public UploadLogPop(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        // Same cap as TipsPop: with no maxWidth set in the popup options, the width is 84% of the
        // app width.
        return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getAppWidth(getContext()) * .84f) : popupInfo.maxWidth;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        setListener();
        refreshView();
    }

    private void initViews() {
        mTitle = findViewById(R.id.tips_pop_title);
        mContent = findViewById(R.id.tips_pop_content);
        mCancel = findViewById(R.id.tips_pop_cancel);
        mSure = findViewById(R.id.tips_pop_sure);
        mClose = findViewById(R.id.tips_pop_close);
        // Labels are set right after the lookup, replacing whatever the shared layout shows on
        // these two buttons.
        mSure.setText("是");
        mCancel.setText("否");
    }

    private void setListener() {
        mCancel.setOnClickListener(v -> {
            if (observer != null) {
                observer.onCancel();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Close calls neither observer method, so an observer waiting for onSure or onCancel gets
        // no callback on this path.
        mClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mSure.setOnClickListener(v -> {
            if (observer != null) {
                observer.onSure();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void refreshView() {
        // A null or empty title falls back to "提示". This must not run before onCreate, because the
        // view fields are still null until initViews.
        mTitle.setText(TextUtils.isEmpty(title) ? "提示" : title);
        mContent.setText(TextUtils.isEmpty(content) ? "" : content);
    }


    public UploadLogPop setPopTitle(String title) {
        this.title = title;
        return this;
    }

    public UploadLogPop setPopContent(String content) {
        this.content = content;
        return this;
    }


    private OnPopSureObserver observer;

    public UploadLogPop setObserver(OnPopSureObserver observer) {
        this.observer = observer;
        return this;
    }

    /**
     * onSure follows the "是" button and onCancel the "否" button; both are called only when an
     * observer is set.
     */
    public interface OnPopSureObserver {
        void onSure();

        void onCancel();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pop_tips;
    }

}
