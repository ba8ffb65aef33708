/*
 * Holds payment identifiers along with a flag that isSolution reads.
 */
package com.telvonex.android.tjmhjygd.app.main.web.entity;

import java.io.Serializable;

/**支付*/
public class H5PayJson implements Serializable {
    /** 1: 方案 */
    public int solutionFlag;
    /** 子订单或方案单号*/
    public String platformOrderNumber;
    /** 业务系统订单号*/
    public String businessOrderUuid;

    /** 是否是方案*/
    public boolean isSolution() {
        // Only a value of exactly 1 is true; 0, 2 or a missing key (which leaves 0) all give
        // false.
        return solutionFlag==1;
    }

}
