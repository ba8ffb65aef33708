package com.telvonex.android.tjmhjygd.app.main.web.entity;

import java.io.Serializable;

/**支付*/
public class H5PayEntity implements Serializable {
    /** 订单状态码*/
    public int orderStatusCode;
}
