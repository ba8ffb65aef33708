/*
 * Request body for the pay-mode query; clientType starts at 2 and is sent as 2 unless a caller
 * overwrites it.
 */
package com.telvonex.android.tjmhjygd.app.main.pay.entity;

import java.io.Serializable;

public class PayModeParam implements Serializable {

    /**
     * platformOrderNumber : b602e373ee29478c95d4ed02082e9f55
     * clientType : 2
     */

    public String platformOrderNumber;
    public int clientType = 2;
}
