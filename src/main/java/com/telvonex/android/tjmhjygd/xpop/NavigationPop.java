/*
 * Bottom sheet that offers up to three map apps for navigating to one destination. The caller sets
 * the destination with setLatitude, setLongitude and setAddress and the visible rows with
 * setHaveType, using the chained setters. onCreate reads haveType once to choose which rows and
 * dividers stay visible. Tapping a map row hands the stored latitude, longitude and address to the
 * matching NavigationUtils method and then dismisses the sheet; cancel only dismisses. Every click
 * handler ends with the analytics tracking call.
 */
package com.telvonex.android.tjmhjygd.xpop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.utils.NavigationUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class NavigationPop extends BottomPopupView {
    private TextView tvGaode, tvBaidu, tvTencent, tvCancel;
    private View lineOne, lineTwo;

    /**
     * Row-selection code read only by initMapSelect. The default "0", null, or any value outside
     * "1" to "7" matches no branch, because "x".equals(null) is false. In that case the layout's
     * own visibility settings stay in effect.
     */
    private String haveType = "0";
    private double longitude = 0.0d;
    private double latitude = 0.0d;
    private String address;
    private Context context;

    public NavigationPop(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initViews must run first, because initMapSelect and setListener use the view fields it
        // fills and would throw on null views otherwise.
        initViews();
        initMapSelect();
        setListener();
    }

    private void initViews() {
        tvGaode = findViewById(R.id.tv_gaode);
        lineOne = findViewById(R.id.line_one);
        tvBaidu = findViewById(R.id.tv_baidu);
        lineTwo = findViewById(R.id.line_two);
        tvTencent = findViewById(R.id.tv_tencent);
        tvCancel = findViewById(R.id.tv_cancel);
    }

    private void setListener() {
        tvGaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coordinates and address are read when the row is tapped, not when the sheet is
                // built. Setters called after showing still affect this call, unlike setHaveType.
                NavigationUtils.INSTANCE.openGaoDeMap(context, latitude, longitude, address);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvBaidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.INSTANCE.openBaiduMap(context, latitude, longitude, address);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvTencent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.INSTANCE.openTencent(context, latitude, longitude, address);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvCancel.setOnClickListener(v->{
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void initMapSelect() {
        // Each branch sets all five views, so the result does not depend on what an earlier branch
        // or the layout set. lineOne is shown only when tvGaode is visible with another row.
        // lineTwo is shown only when tvBaidu and tvTencent are both visible. This means a divider
        // appears only between two visible rows; in case "5", lineOne alone separates tvGaode from
        // tvTencent.
        if ("1".equals(haveType)) { //高德
            tvGaode.setVisibility(View.VISIBLE);
            lineOne.setVisibility(View.GONE);
            tvBaidu.setVisibility(View.GONE);
            lineTwo.setVisibility(View.GONE);
            tvTencent.setVisibility(View.GONE);
        } else if ("2".equals(haveType)) { //百度
            tvGaode.setVisibility(View.GONE);
            lineOne.setVisibility(View.GONE);
            tvBaidu.setVisibility(View.VISIBLE);
            lineTwo.setVisibility(View.GONE);
            tvTencent.setVisibility(View.GONE);
        } else if ("3".equals(haveType)) { //腾讯
            tvGaode.setVisibility(View.GONE);
            lineOne.setVisibility(View.GONE);
            tvBaidu.setVisibility(View.GONE);
            lineTwo.setVisibility(View.GONE);
            tvTencent.setVisibility(View.VISIBLE);
        } else if ("4".equals(haveType)) { //高德 百度
            tvGaode.setVisibility(View.VISIBLE);
            lineOne.setVisibility(View.VISIBLE);
            tvBaidu.setVisibility(View.VISIBLE);
            lineTwo.setVisibility(View.GONE);
            tvTencent.setVisibility(View.GONE);
        } else if ("5".equals(haveType)) { //高德 腾讯
            tvGaode.setVisibility(View.VISIBLE);
            lineOne.setVisibility(View.VISIBLE);
            tvBaidu.setVisibility(View.GONE);
            lineTwo.setVisibility(View.GONE);
            tvTencent.setVisibility(View.VISIBLE);
        } else if ("6".equals(haveType)) { //百度 腾讯
            tvGaode.setVisibility(View.GONE);
            lineOne.setVisibility(View.GONE);
            tvBaidu.setVisibility(View.VISIBLE);
            lineTwo.setVisibility(View.VISIBLE);
            tvTencent.setVisibility(View.VISIBLE);
        } else if ("7".equals(haveType)) { //高德 百度 腾讯
            tvGaode.setVisibility(View.VISIBLE);
            lineOne.setVisibility(View.VISIBLE);
            tvBaidu.setVisibility(View.VISIBLE);
            lineTwo.setVisibility(View.VISIBLE);
            tvTencent.setVisibility(View.VISIBLE);
        }

    }

    public NavigationPop setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public NavigationPop setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public NavigationPop setAddress(String address) {
        this.address = address;
        return this;
    }

    /**
     * Affects only a sheet whose onCreate has not yet run, since initMapSelect reads haveType
     * there and nowhere else.
     */
    public NavigationPop setHaveType(String haveType) {
        this.haveType = haveType;
        return this;
    }

    private OnPopConfirmObserver observer;

    public NavigationPop setObserver(OnPopConfirmObserver observer) {
        this.observer = observer;
        return this;
    }

    public interface OnPopConfirmObserver {
        void onConfirm(String purpose);
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain every id looked up in initViews, or the later setVisibility and
        // setOnClickListener calls fail on null.
        return R.layout.popup_navigation;
    }
}
