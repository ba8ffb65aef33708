/*
 * Selects whether the SMS flow registers or resets a password.
 */
package com.telvonex.android.tjmhjygd.app.main.login.cofing;

public enum SmsType {
    REGISTER, //注册短信
    SET_PWD, //重新设置密码短信
}
