/*
 * Request body for the pay-info call: the chosen channel code, business order id, an integer
 * solution flag and the platform order number.
 */
package com.telvonex.android.tjmhjygd.app.main.pay.entity;

import java.io.Serializable;

public class PayInfoParam implements Serializable {

    /**
     * payChannelCode : BL02009
     * businessOrderUuid : 1808300008523
     * solutionFlag : 2
     * platformOrderNumber : null
     */

    public String payChannelCode;
    public String businessOrderUuid;
    public int solutionFlag;
    public String platformOrderNumber;
}
