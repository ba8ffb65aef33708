/*
 * Shows a centered dialog for account cancellation. The chained setters must run before the popup
 * is created, because onCreate reads title, available and observer once to fill the views, and
 * later changes do not update them. When available is false, the sure button is gone and the
 * cancel button's text changes to an acknowledgement. Every button dismisses the popup and reports
 * the click to the analytics tracker. Only sure calls the observer, and only when available is
 * still true.
 */
package com.telvonex.android.tjmhjygd.xpop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvonex.android.tjmhjygd.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Account cancellation dialog. When the account may be cancelled it asks for confirmation and
 * the sure button notifies the observer; otherwise it only explains why it cannot be, and offers
 * no confirmation.
 */
public class AccountCancelPop extends CenterPopupView {

    private ImageView mClose;
    private TextView mTitle;
    private TextView mContent;
    private TextView mCancel;
    private TextView mSure;

    private String title;
    private boolean available;
    private OnPopSureObserver observer;

    public AccountCancelPop(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        // A maxWidth of 0 means no width was configured, so the dialog takes 84% of the app width;
        // a 1080 px wide app gives (int) 907.2 = 907 px.
        return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getAppWidth(getContext()) * .84f) : popupInfo.maxWidth;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTitle = findViewById(R.id.account_cancel_pop_title);
        mContent = findViewById(R.id.account_cancel_pop_content);
        mCancel = findViewById(R.id.account_cancel_pop_cancel);
        mSure = findViewById(R.id.account_cancel_pop_sure);
        mClose = findViewById(R.id.account_cancel_pop_close);

        // A null or empty title falls back to the default heading text.
        mTitle.setText(TextUtils.isEmpty(title) ? "提示" : title);
        if (available) {
            mContent.setText("注销后，账号的全部信息将被清除且无法恢复，确定注销当前账号吗？");
            mSure.setVisibility(View.VISIBLE);
            mCancel.setText("取消");
        } else {
            mContent.setText("当前账号还有未处理的关联（如您创建的企业），暂时无法注销，请处理后再试。");
            mSure.setVisibility(View.GONE);
            mCancel.setText("我知道了");
        }

        mCancel.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mSure.setOnClickListener(v -> {
            // Availability is checked again here, so the observer fires only for an allowed
            // cancellation, even though the button is already hidden otherwise.
            if (available && observer != null) {
                observer.onSure();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public AccountCancelPop setPopTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Whether the server allows the cancellation (AccountCancelBean.availableFlag).
     */
    public AccountCancelPop setAvailable(boolean available) {
        this.available = available;
        return this;
    }

    public AccountCancelPop setObserver(OnPopSureObserver observer) {
        this.observer = observer;
        return this;
    }

    public interface OnPopSureObserver {
        void onSure();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pop_account_cancel;
    }
}
