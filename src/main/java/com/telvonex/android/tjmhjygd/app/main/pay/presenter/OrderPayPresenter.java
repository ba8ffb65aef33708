/*
 * Drives the order payment screen by sending three requests through the shared RequestBusiness
 * instance and relaying each reply to the attached OrderPayView. Each method builds its call from
 * the API, wraps a listener in a subscriber and hands both to toSubscribe. The listener forwards a
 * success to the matching view callback and any failure to dealNetError. Every callback first
 * checks hasView(), so a reply that arrives while no view is attached is dropped. queryPayMode and
 * getPayInfo pass a Context to ProgressSubscriber, while getOrderInfo uses CustomSubscriber
 * without one.
 */
package com.telvonex.android.tjmhjygd.app.main.pay.presenter;

import android.content.Context;

import com.telvonex.android.tjmhjygd.app.main.pay.entity.OrderInfo;
import com.telvonex.android.tjmhjygd.app.main.pay.entity.OrderInfoParam;
import com.telvonex.android.tjmhjygd.app.main.pay.entity.PayInfo;
import com.telvonex.android.tjmhjygd.app.main.pay.entity.PayInfoParam;
import com.telvonex.android.tjmhjygd.app.main.pay.entity.PayMode;
import com.telvonex.android.tjmhjygd.app.main.pay.entity.PayModeParam;
import com.telvonex.android.tjmhjygd.app.main.pay.view.OrderPayView;
import com.telvonex.android.tjmhjygd.base.BasePresenter;
import com.telvonex.android.tjmhjygd.network.RequestBusiness;
import com.prirevio.framework.request.retrofit.subscriber.CustomSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.ProgressSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener;

import java.util.List;

/**
 * 订单支付
 */

public class OrderPayPresenter extends BasePresenter<OrderPayView> {

    /**
     * 支付方式
     */
    public void queryPayMode(Context context, PayModeParam param) {
        // Fetches the channel list for the order named in param; the list reference is passed to
        // onPayModeResult as received, without filtering.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().queryPayMode(param),
                new ProgressSubscriber<List<PayMode>>(new SubscriberOnNextListener<List<PayMode>>() {
                    @Override
                    public void onNext(List<PayMode> response) {
                        if (hasView()) {
                            getView().onPayModeResult(response);
                        }
                    }

                    // The error code and exception reach the view untouched; this presenter adds
                    // no handling of its own.
                    @Override
                    public void onError(int code, Throwable ex) {
                        if (hasView()) {
                            getView().dealNetError(code, ex);
                        }
                    }
                }, context));
    }

    /**
     * 订单信息
     */
    public void getOrderInfo(OrderInfoParam param) {

        // Uses CustomSubscriber with no Context, unlike the other two calls; the reply goes to
        // onOrderInfoResult.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().getOrderInfo(param),
                new CustomSubscriber<OrderInfo>(new SubscriberOnNextListener<OrderInfo>() {
                    @Override
                    public void onNext(OrderInfo response) {
                        if (hasView()) {
                            getView().onOrderInfoResult(response);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable ex) {
                        if (hasView()) {
                            getView().dealNetError(code, ex);
                        }
                    }
                }));

    }

    /**
     * Requests the payment data for the channel and order described in param and passes the
     * PayInfo reply to onPayInfoResult.
     */
    public void getPayInfo(Context context, PayInfoParam param) {

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().getPayInfo(param),
                new ProgressSubscriber<PayInfo>(new SubscriberOnNextListener<PayInfo>() {
                    @Override
                    public void onNext(PayInfo response) {
                        if (hasView()) {
                            getView().onPayInfoResult(response);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable ex) {
                        if (hasView()) {
                            getView().dealNetError(code, ex);
                        }
                    }
                }, context));
    }

}
