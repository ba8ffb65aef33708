/*
 * Password login request body, with the image captcha code and its UUID alongside the credentials.
 */
package com.telvonex.android.tjmhjygd.app.main.login.entity;

import java.io.Serializable;

public class PwdLoginParam implements Serializable {

    public String userMobile;
    public String password;
    public String imgCode;
    public String imgUuid;
}
