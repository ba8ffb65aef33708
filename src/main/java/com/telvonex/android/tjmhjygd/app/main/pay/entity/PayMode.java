/*
 * One payment channel returned by the pay-mode query, plus a local selection flag that is kept
 * with it.
 */
package com.telvonex.android.tjmhjygd.app.main.pay.entity;

import java.io.Serializable;

public class PayMode implements Serializable {

    /**
     * payChannelCode : BL02009
     * payChannelName : 工商银行
     * payChannelLogoUrl : null
     */

    public String payChannelCode;
    public String payChannelName;
    public String payChannelLogoUrl;

    //选中标识
    public boolean isChecked;

    /**
     * Builds a new instance field by field rather than calling super.clone, so no Cloneable is
     * needed; setting isChecked on the copy leaves the original unchanged.
     */
    @Override
    public PayMode clone() {
        PayMode clone = new PayMode();
        clone.payChannelCode = payChannelCode;
        clone.payChannelName = payChannelName;
        clone.payChannelLogoUrl = payChannelLogoUrl;
        clone.isChecked = isChecked;
        return clone;
    }

}
