/*
 * Request body that EnterpriseCreatePresenter.toCreateEnterprise sends, carrying the chosen area
 * code, category code, icon and name.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.entity;

import java.io.Serializable;

public class CreateParam implements Serializable {

    public String enterpriseAreaCode;
    public String enterpriseCategoryCode;
    public String enterpriseIcon;
    public String enterpriseName;

}
