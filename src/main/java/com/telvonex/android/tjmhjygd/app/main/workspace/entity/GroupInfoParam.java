/*
 * Serializable pair of an app group's name and UUID.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace.entity;

import java.io.Serializable;

/**
 * 应用分组实例
 * */
public class GroupInfoParam implements Serializable {

    public String appGroupName;

    public String appGroupUuid;

}
