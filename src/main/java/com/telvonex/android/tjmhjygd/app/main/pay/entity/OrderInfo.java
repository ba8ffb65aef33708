/*
 * Holds the order details returned by the order-info request: order number, status code, amount
 * and goods description, all kept as text.
 */
package com.telvonex.android.tjmhjygd.app.main.pay.entity;

import java.io.Serializable;

public class OrderInfo implements Serializable {
    /**
     * platformOrderNumber : fb53b0d2d89c4a40861d1d1720368de7
     * orderStatusCode : 01
     * orderAmount : 10
     * goodsDetail : xxx费
     */

    public String platformOrderNumber;
    public String orderStatusCode;
    public String orderAmount;
    public String goodsDetail;
}
