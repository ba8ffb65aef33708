/*
 * Callbacks through which OrderPayPresenter delivers the pay-mode list, the order details and the
 * payment data; network failures arrive through dealNetError, inherited from BaseView.
 */
package com.telvonex.android.tjmhjygd.app.main.pay.view;

import com.telvonex.android.tjmhjygd.app.main.pay.entity.OrderInfo;
import com.telvonex.android.tjmhjygd.app.main.pay.entity.PayInfo;
import com.telvonex.android.tjmhjygd.app.main.pay.entity.PayMode;
import com.prirevio.framework.base.BaseView;

import java.util.List;

public interface OrderPayView extends BaseView {

    void onPayModeResult(List<PayMode> response);

    void onOrderInfoResult(OrderInfo response);

    void onPayInfoResult(PayInfo response);
}
