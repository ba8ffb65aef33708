/*
 * Request body for setting a password after the mobile number is confirmed by SMS code.
 */
package com.telvonex.android.tjmhjygd.app.main.login.entity;

import java.io.Serializable;

public class PwdSetParam implements Serializable {

    public String userMobile; //手机号码
    public String smsCode; //验证码
    public String password; // 密码
}
