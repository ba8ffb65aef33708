/*
 * Serializable request carrying the uuid of the enterprise to switch to.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.entity;

import java.io.Serializable;

public class SwitchECParam implements Serializable {

    public String enterpriseUuid;
}
