/*
 * Request body for the desktop-login confirmation, holding only the qrUuid.
 */
package com.telvonex.android.tjmhjygd.app.main.scan.entity;

import java.io.Serializable;

public class PCLoginParam implements Serializable {
    //第一步返回的qrUuid，必填
    public String qrUuid;


}
