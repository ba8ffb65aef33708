/*
 * Wraps the AMap location client in one shared instance that reports fixes to a single observer
 * and remembers the last coordinates. Callers chain init, optionally setObserver, then start.
 * onLocationChanged receives each result, forwards successes and failures to the observer and logs
 * them, and on success stores longitude and latitude for the getters. stop halts and discards the
 * client, so init must run again before the next start.
 */
package com.telvonex.android.tjmhjygd.app.main.service;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.telvonex.android.tjmhjygd.common.MyApplication;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LocationService implements AMapLocationListener {

    private static LocationService service;

    public AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption = null;

    private double mLongitude, mLatitude;
    private OnLocationResultObserver observer;

    private LocationService() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls return the
     * same object.
     */
    public static synchronized LocationService getInstance() {
        return service != null ? service : (service = new LocationService());
    }

    /**
     * 初始化
     * true 是只定位一次
     * false 是定位多次
     */
    public LocationService init(boolean setOnce) {
        // Client creation can throw a checked exception; it is rethrown unchecked, so a failure
        // leaves the previous option object in place.
        try {
            mLocationClient = new AMapLocationClient(MyApplication.getInstance());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        mLocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // true asks for a single fix; false keeps reporting at the interval set below.
        mLocationOption.setOnceLocation(setOnce);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        // Interval in milliseconds between repeated fixes, so 2000 gives one roughly every two
        // seconds when setOnce is false.
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);

        return this;
    }

    /**
     * 获取定位监听器回调结果
     */
    public LocationService setObserver(OnLocationResultObserver observer) {
        this.observer = observer;
        return this;
    }


    /**
     * 开始定位
     */
    public LocationService start() {
        // Requires a client from init; calling it before init or after stop dereferences a null
        // client and throws NullPointerException.
        mLocationClient.startLocation();
        return this;
    }


    /**
     * 停止服务
     */
    public LocationService stop() {
        // The null check lets stop run before init, or twice in a row, without error.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
        mLocationOption = null;
        mLocationClient = null;

        return this;
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result is ignored, with no callback and no log.
        if (amapLocation != null) {                //errCode等于0代表定位成功，其他的为定位失败
            if (amapLocation.getErrorCode() == 0) {


                //定位成功回调回调信息，设置相关消息
                if (observer != null) {
                    // The observer runs before mLongitude and mLatitude are updated below, so
                    // getters called inside onSuccess still return the previous fix, or 0.0 before
                    // the first one.
                    observer.onSuccess(amapLocation);
                }

                XLog.d("高德定位成功:" + new Gson().toJson(amapLocation));

                amapLocation.getLocationType(); //获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLongitude(); //获取经度
                mLongitude = amapLocation.getLongitude();
                amapLocation.getLatitude();//获取纬度
                mLatitude = amapLocation.getLatitude();
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间

                amapLocation.getAddress();
                amapLocation.getCountry();
                amapLocation.getProvince();
                amapLocation.getCity();
                amapLocation.getDistrict();
                amapLocation.getStreet();
                amapLocation.getStreetNum();
                amapLocation.getCityCode();
                amapLocation.getAdCode();
            } else {
                //如果定位失败
                if (observer != null) {
                    //定位失败回调回调信息，设置相关消息
                    observer.onFailed(amapLocation.getErrorCode(), amapLocation.getErrorInfo());
                }

                // A failed fix leaves mLongitude and mLatitude at their last successful values.
                XLog.e("高德定位失败:" + "ErrCode:" +
                        amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    public double getLongitude() {
        return mLongitude;
    }

    public double getLatitude() {
        return mLatitude;
    }


    // 定位监听器回调接口
    public interface OnLocationResultObserver {
        void onSuccess(AMapLocation amapLocation);

        void onFailed(int errorCode, String errorInfo);
    }
}
