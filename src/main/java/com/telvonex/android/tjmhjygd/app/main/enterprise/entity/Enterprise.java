/*
 * A serializable name and uuid pair of one enterprise, both filled by the constructor and readable
 * as public fields.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.entity;

import java.io.Serializable;

/**
 * 企业名片中的企业
 */
public class Enterprise implements Serializable {

    public String enterpriseName;
    public String enterpriseUuid;

    public Enterprise(String enterpriseName, String enterpriseUuid) {
        this.enterpriseName = enterpriseName;
        this.enterpriseUuid = enterpriseUuid;
    }
}
