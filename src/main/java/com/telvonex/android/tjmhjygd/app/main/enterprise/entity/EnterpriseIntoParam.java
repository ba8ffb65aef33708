/*
 * Request body that EnterpriseBeingPresenter.intoEnterprise sends.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.entity;

import java.io.Serializable;

public class EnterpriseIntoParam implements Serializable {

    public int defaultFlag;
    public String enterpriseUuid;
}
