/*
 * Pairs an app UUID with its int sort position.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace.entity;

import java.io.Serializable;

/***
 *
 * 常用应用请求参数
 * */
public class UsedAppParam implements Serializable {

    public String appUuid;

    public int sort;
}
