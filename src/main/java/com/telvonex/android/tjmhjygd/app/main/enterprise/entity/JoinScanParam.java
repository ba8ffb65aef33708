/*
 * Request body for toScanJoinEnterprise; its three identifiers match fields of the EnterpriseInto
 * that a scan lookup returns.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.entity;

import java.io.Serializable;

//扫码加入企业参数实体
public class JoinScanParam implements Serializable {

    public String enterpriseUuid;
    public String orgBusinessUuid;
    public String qrUuid;
}
