/*
 * Shows a bottom sheet with take-photo, open-album and cancel actions. The first two call the
 * matching observer method, if an observer is set, and then dismiss the popup. Cancel only
 * dismisses it. Every click is passed to the analytics tracker after it is handled.
 */
package com.telvonex.android.tjmhjygd.xpop;

import android.content.Context;
import android.widget.TextView;

import com.telvonex.android.tjmhjygd.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CameraPop extends BottomPopupView {
    private TextView mTakePhoto;
    private TextView mOpenAlbum;
    private TextView mCancel;

    /**
     * Optional: without an observer, the photo and album buttons still close the popup.
     */
    private OnPopClickObserver observer;

    public CameraPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        initViews();
        setListener();
    }

    private void initViews() {
        mTakePhoto = findViewById(R.id.camera_pop_take_photo);
        mOpenAlbum = findViewById(R.id.camera_pop_open_album);
        mCancel = findViewById(R.id.camera_pop_cancel);
    }

    private void setListener() {
        // The observer is called before dismiss, so its callback runs while the popup is still
        // showing.
        mTakePhoto.setOnClickListener(v -> {
            if (observer != null) {
                observer.onTakePhoto();
            }

            dismiss();

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mOpenAlbum.setOnClickListener(v -> {
            if (observer != null) {
                observer.onOpenAlbum();
            }

            dismiss();

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mCancel.setOnClickListener(v -> {
            dismiss();

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public CameraPop setObserver(OnPopClickObserver observer) {
        this.observer = observer;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pop_camera;
    }

    /**
     * Each method is called at most once per click, just before the popup dismisses itself.
     */
    public interface OnPopClickObserver {
        void onTakePhoto();
        void onOpenAlbum();
    }
}
