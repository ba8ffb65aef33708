package com.telvonex.android.tjmhjygd.app.main.enterprise.entity;

import java.io.Serializable;

/**
 * Enum of the two ways a join can start, by scan or by invite.
 */
public enum Origin implements Serializable {
    scan, //扫码
    invite; //邀请
}
