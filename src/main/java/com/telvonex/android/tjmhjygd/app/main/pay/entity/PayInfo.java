package com.telvonex.android.tjmhjygd.app.main.pay.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 统一下单返回的支付信息
 */
public class PayInfo implements Serializable {

    /**
     * 订单状态：1206501 待支付，1206502 已支付
     */
    public String orderStatusCode;

    /**
     * 微信支付参数
     */
    public WxPay wxpay;

    public static class WxPay implements Serializable {
        public String appId;
        public String nonceStr;
        @SerializedName("package")
        public String packageValue;
        public String partnerId;
        public String prepayId;
        public String timeStamp;
        public String sign;
    }
}
