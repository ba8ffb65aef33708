/*
 * Request body for SMS-code login, pairing mobile number and code with device details.
 */
package com.telvonex.android.tjmhjygd.app.main.login.entity;

import java.io.Serializable;

public class CodeLoginParam implements Serializable {

    public String userMobile;
    public String smsCode;
    public DeviceParam device;
}
