/*
 * Serializable result holding the path to a QR image and its uuid.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.entity;

import java.io.Serializable;

public class UserQrcode implements Serializable {

    public String qrHttPath;
    public String qrUuid;
}
