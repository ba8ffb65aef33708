/*
 * A centered confirmation popup that shows one message with cancel and confirm buttons. The caller
 * sets the message and the confirm callback through the chained setters before showing it. When
 * the popup is created, onCreate binds the views, attaches the listeners, and then writes the
 * message. Cancel only dismisses the popup, while confirm dismisses it and runs the callback.
 */
package com.telvonex.android.tjmhjygd.app.main.main.myproject;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.telvonex.android.tjmhjygd.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * description: 确认更改
 */
public class ChangeProjectPop extends CenterPopupView {

    private OnPopSureObserver observer;

    public ChangeProjectPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_change_project;
    }

    private TextView mContent;
    private TextView mCancel, mSure;

    private String content;

    @Override
    protected int getMaxWidth() {
        // When no max width was configured, the popup uses 84% of the app width; for example, 1080
        // px gives (int) 907.2 = 907.
        return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getAppWidth(getContext()) * .84f) : popupInfo.maxWidth;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        setListener();
        // refreshView must come after initViews because it writes into mContent, which is null
        // until the views are bound.
        refreshView();
    }

    private void initViews() {
        mContent = findViewById(R.id.tvTitle);
        mCancel = findViewById(R.id.tvCancel);
        mSure = findViewById(R.id.tvOk);
    }

    private void setListener() {
        mCancel.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mSure.setOnClickListener(v -> {
            // With no observer set, a confirm tap leaves the popup open and only records the
            // click.
            if (observer != null) {
                dismiss();
                observer.onSure();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void refreshView() {
        // A null or empty message shows as blank text.
        mContent.setText(TextUtils.isEmpty(content) ? "" : content);
    }

    /**
     * Content set after onCreate only appears once refreshView is called again.
     */
    public ChangeProjectPop setPopContent(String content) {
        this.content = content;
        return this;
    }

    public interface OnPopSureObserver {
        void onSure();
    }

    public ChangeProjectPop setObserver(OnPopSureObserver observer) {
        this.observer = observer;
        return this;
    }
}
