/*
 * Describes the device and app to the server. Most fields are filled once, at construction, from
 * PhoneInfoUtils and DeviceUtils calls and fixed literals, and have no setters. Only screen and
 * registrationId start null and can be set afterwards, so they must be set before the object is
 * sent if the server needs them.
 */
package com.telvonex.android.tjmhjygd.app.main.login.entity;

import com.blankj.utilcode.util.DeviceUtils;
import com.telvonex.android.tjmhjygd.utils.PhoneInfoUtils;

public class DeviceParam {

    /**
     * Fixed literal sent unchanged with every instance.
     */
    private String systemCode = "1042011";
    private String systemName = PhoneInfoUtils.getBrand();
    private String systemVersion = DeviceUtils.getSDKVersionName();
    /**
     * Filled from DeviceUtils.getUniqueDeviceId, not from any IMEI call, whatever the field name
     * says.
     */
    private String deviceImei = DeviceUtils.getUniqueDeviceId();
    private String deviceName = DeviceUtils.getModel();
    private String screen;
    /**
     * Fixed app identifier sent with every instance.
     */
    private String appCode = "tjmhj_staff";
    /**
     * Stays null until setRegistrationId is called.
     */
    private String registrationId;


    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public String getDeviceImei() {
        return deviceImei;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getScreen() {
        return screen;
    }


    public String getAppCode() {
        return appCode;
    }

    /**
     * Screen stays null unless set here.
     */
    public void setScreen(String screen) {
        this.screen = screen;
    }
}
