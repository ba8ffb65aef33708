/*
 * Result of a scan lookup that identifies an enterprise and records whether the user has already
 * joined it.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class EnterpriseInto implements Serializable {

    public String enterpriseIcon;
    public String enterpriseName;
    public String enterpriseUuid;
    public String joinFlag;
    public String orgBusinessUuid;
    public String qrUuid;

    /**
     * True only when joinFlag is exactly "1"; null or any other value gives false, because
     * TextUtils.equals accepts null.
     */
    public boolean isJoined() {
        return TextUtils.equals("1", joinFlag);
    }
}
