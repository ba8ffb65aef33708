/*
 * Carries an app UUID with source and target app type codes for an add request.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace.entity;

import java.io.Serializable;

/**
 * 添加应用请求参数
 * */
public class AppAddParam implements Serializable {

    public String appUuid;

    public String appTypeCodeTarget;

    public String appTypeSourceCode;

}
