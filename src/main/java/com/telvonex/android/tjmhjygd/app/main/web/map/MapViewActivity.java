/*
 * Shows one coordinate on an AMap map with a marker and an address bar, and offers navigation
 * through an installed map app. onCreate reads longitude, latitude and an optional address from
 * the Intent extras. When the address is empty, it reverse-geocodes the point asynchronously and
 * fills tvAddress in the callback. judgeMap stores in type which of three map apps are installed,
 * and the guide button passes that code, the shown address and the coordinate to a NavigationPop.
 * The activity forwards its lifecycle callbacks to the MapView.
 */
package com.telvonex.android.tjmhjygd.app.main.web.map;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.common.model.IntentCode;
import com.telvonex.android.tjmhjygd.utils.NavigationUtils;
import com.telvonex.android.tjmhjygd.utils.ToastUtils;
import com.telvonex.android.tjmhjygd.xpop.NavigationPop;
import com.telvonex.android.tjmhjygd.xpop.XPopUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class MapViewActivity extends AppCompatActivity {

    private MapView mMapView;
    private AMap aMap;
    private RelativeLayout rlBack, rlBottomAddress;
    private TextView tvAddress;
    private LinearLayout llGuide;
    private ImageView imgCurrent;
    private UiSettings uiSettings;

    /**
     * address may become null if the extra is absent. type stays "0" when none of the checked map
     * apps is installed.
     */
    private String address = "",
            type = "0";
    /**
     * Bundle.getDouble yields 0 for a missing key, and onCreate treats 0 as missing coordinates.
     */
    private double
            longitude,
            latitude;

    private AMapLocationClient locationClient = null;

    private AMapLocationClientOption locationOption = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_view);
        mMapView = (MapView) findViewById(R.id.map);
        rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        rlBottomAddress = (RelativeLayout) findViewById(R.id.rl_bottom_address);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        llGuide = (LinearLayout) findViewById(R.id.ll_guide);
        imgCurrent = (ImageView) findViewById(R.id.img_current);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // Both are taken after mMapView.onCreate, and settingZoom and moveToTargetPosition use
        // them later.
        aMap = mMapView.getMap();
        uiSettings = aMap.getUiSettings();
        initListener();
        // judgeMap runs before the extras are read, so type is already set by the time the guide
        // button can be tapped.
        judgeMap();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            longitude = bundle.getDouble(IntentCode.MAP_LNG);
            latitude = bundle.getDouble(IntentCode.MAP_LAT);
            address = bundle.getString(IntentCode.MAP_ADDRESS);
            // Only an empty or missing address triggers reverse geocoding; otherwise the passed
            // text is shown as is.
            if (TextUtils.isEmpty(address)) {
                getAddress(latitude, longitude);
            } else {
                tvAddress.setText(address);
            }
            // If either value is exactly 0, the address bar is hidden. For example, latitude 0
            // with longitude 116 still hides it, yet the camera still moves to that point and
            // marks it.
            if (longitude == 0 || latitude == 0) {
                rlBottomAddress.setVisibility(View.GONE);
                ToastUtils.showShort("经纬度信息不能为空");
            }
            settingZoom();
            moveToTargetPosition();
        } else {
            // Without extras, the map keeps its default view with no marker, and the address bar
            // is hidden.
            rlBottomAddress.setVisibility(View.GONE);
        }
    }

    // 根据经纬度获取地址
    private void getAddress(double latitude, double longitude) {
        try {
            //坐标转地址
            //定位点坐标
            LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
            //设置参数类，第一个参数为点坐标，第二个参数是反地理编码的范围（单位是米），第三个参数是坐标类型
            GeocodeSearch geocodeSearch = new GeocodeSearch(this);
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 3000f, "gps");
            // 搜索
            geocodeSearch.getFromLocationAsyn(regeocodeQuery);
            // Only reverse-geocode results are handled; forward geocode results are ignored.
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    // On failure or an empty result, tvAddress keeps its current text, which is
                    // blank on this path.
                    if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                            || regeocodeResult.getRegeocodeAddress() == null) {
                        return;
                    }
                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    String strAddress = regeocodeAddress.getFormatAddress();
                    tvAddress.setText(strAddress);
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                }
            });
        } catch (AMapException e) {
            // If building the search fails, the error is only printed and the address bar stays
            // blank.
            e.printStackTrace();
        }
    }

    private void initListener() {
        // Each click handler reports the click to SensorsDataAutoTrackHelper after doing its own
        // work.
        rlBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llGuide.setOnClickListener(v -> {
            // With type "0", none of the checked map apps is installed, so a toast appears instead
            // of the popup.
            if ("0".equals(type)) {
                ToastUtils.showShort("请先安装下载地图");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The popup gets the text currently in tvAddress, which may still be empty if reverse
            // geocoding has not returned yet.
            XPopUtils.showPop(this, new NavigationPop(MapViewActivity.this)
                    .setAddress(tvAddress.getText().toString())
                    .setLatitude(latitude)
                    .setLongitude(longitude)
                    .setObserver(s -> {
                    })
                    .setHaveType(type), false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        imgCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Checks three map app package names and encodes which are installed in type. "1", "2" and "3"
     * mean only the first, second or third. "4" means first and second, "5" first and third, "6"
     * second and third, and "7" all three. For example, with only the second and third installed,
     * type becomes "6". With none installed, type is left as "0".
     */
    private void judgeMap() {
        boolean gdMap = NavigationUtils.INSTANCE.checkMapAppsIsExist(this, "com.autonavi.minimap");
        boolean bdMap = NavigationUtils.INSTANCE.checkMapAppsIsExist(this, "com.baidu.BaiduMap");
        boolean tecentMap = NavigationUtils.INSTANCE.checkMapAppsIsExist(this, "com.tencent.map");
        if (!gdMap && !bdMap && !tecentMap) {
            return;
        }
        if (gdMap && !bdMap && !tecentMap) {
            type = "1";//高德
            return;
        }
        if (!gdMap && bdMap && !tecentMap) {
            type = "2";//百度
            return;
        }
        if (!gdMap && !bdMap && tecentMap) {
            type = "3";//腾讯
            return;
        }
        if (gdMap && bdMap && !tecentMap) {
            type = "4";
            return;
        }
        if (gdMap && !bdMap && tecentMap) {
            type = "5";
            return;
        }
        if (!gdMap && bdMap && tecentMap) {
            type = "6";
            return;
        }
        if (gdMap && bdMap && tecentMap) {
            type = "7";
        }
    }

    // 设置地图缩放
    private void settingZoom() {
        // Hiding both buttons leaves pinch gestures as the only way to zoom, and
        // setZoomInByScreenCenter keeps that zoom centred on the screen.
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomGesturesEnabled(true); //设置地图是否可以手势缩放大小
        uiSettings.setZoomInByScreenCenter(true);// 设置是否以地图中心点缩放
        uiSettings.setZoomPosition(2);//缩放按钮位置
    }

    // 初始化地图中心点
    private void moveToTargetPosition() {
        //目标点坐标
        LatLng latLng = new LatLng(latitude, longitude);
        //地图移动
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15f, 0, 0));
        //以动画移动到目标点
        aMap.animateCamera(cameraUpdate, 5000, new AMap.CancelableCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onFinish() {
            }
        });
        // The marker is added right away rather than in onFinish. It therefore appears while the
        // 5000 ms camera animation, to zoom 15 with no tilt or bearing, is still running.
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).snippet("DefaultMarker");
        aMap.addMarker(markerOptions);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView writes its state into the same bundle that onCreate later passes to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map is released after the activity's own teardown.
        mMapView.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The map is resumed together with the activity.
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The map is paused together with the activity.
        mMapView.onPause();
    }

}
