/*
 * Holds a single appCode string.
 */
package com.telvonex.android.tjmhjygd.app.main.web.entity;

import java.io.Serializable;

public class H5AppDetailEntity implements Serializable {
    public String appCode;
}
