/*
 * Pairs an image captcha's UUID with the code entered for it.
 */
package com.telvonex.android.tjmhjygd.app.main.login.entity;

import java.io.Serializable;

public class ImageCode implements Serializable {

    public String imgUuid; //验证码uuid
    public String imgCode; //验证码
}
