/*
 * Carries a mobile number and SMS code for the server to check.
 */
package com.telvonex.android.tjmhjygd.app.main.login.entity;

import java.io.Serializable;

public class CheckParam implements Serializable {

    public String userMobile;
    public String smsCode;
}
