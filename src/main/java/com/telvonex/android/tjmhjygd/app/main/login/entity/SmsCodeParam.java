/*
 * Request for an SMS code, gated by an image captcha and carrying device details.
 */
package com.telvonex.android.tjmhjygd.app.main.login.entity;

import java.io.Serializable;

public class SmsCodeParam implements Serializable {

    public String userMobile;
    public String imgCode;
    public String imgUuid;
    public DeviceParam device;
}
