/*
 * Request body for the order-info call, carrying only the business order id.
 */
package com.telvonex.android.tjmhjygd.app.main.pay.entity;

import java.io.Serializable;

public class OrderInfoParam implements Serializable {


    /**
     * businessOrderUuid : 1808300007244
     */

    public String businessOrderUuid;

}
