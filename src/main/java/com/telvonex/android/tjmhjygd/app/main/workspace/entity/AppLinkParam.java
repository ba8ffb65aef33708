/*
 * Requests an app's link by UUID and operate type; equipmentType defaults to "1".
 */
package com.telvonex.android.tjmhjygd.app.main.workspace.entity;

import java.io.Serializable;

/***
 * 应用链接
 * */
public class AppLinkParam implements Serializable {

    public String equipmentType = "1";

    public String appUuid;

    public String operateType;

}
