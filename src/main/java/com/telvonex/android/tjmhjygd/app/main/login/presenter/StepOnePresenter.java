/*
 * Checks an SMS code in one of two flows, registration or password recovery. Each flow posts the
 * same CheckParam to its own endpoint through RequestBusiness, wrapped in a ProgressSubscriber
 * bound to the caller's context. The two methods build identical listeners: any reply body is
 * ignored and counts as success, which calls checkSuccess, while failures go to dealNetError. The
 * callback alone therefore doesn't tell the view which flow passed; the view has to remember which
 * method it called.
 */
package com.telvonex.android.tjmhjygd.app.main.login.presenter;

import android.content.Context;

import com.telvonex.android.tjmhjygd.app.main.login.common.BaseCodePresenter;
import com.telvonex.android.tjmhjygd.app.main.login.entity.CheckParam;
import com.telvonex.android.tjmhjygd.app.main.login.view.IStepOneView;
import com.telvonex.android.tjmhjygd.network.RequestBusiness;
import com.prirevio.framework.request.retrofit.subscriber.ProgressSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener;

public class StepOnePresenter extends BaseCodePresenter<IStepOneView> {


    /**
     * Checks the code against the registration endpoint. The view should move on only after
     * checkSuccess arrives.
     */
    public void checkRegisterSmsCode(Context context, CheckParam checkParam) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object obj) {
                // The hasView guard drops the result if the view detached while the request was in
                // flight.
                if (hasView()) {
                    getView().checkSuccess();
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
                if (hasView()) {
                    getView().dealNetError(code, throwable);
                }
            }
        };
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().checkRegisterSmsCode(checkParam), new ProgressSubscriber(subscriberOnNextListener, context));
    }


    /**
     * Same flow as checkRegisterSmsCode but against the find-password endpoint, so any change to
     * one listener must be repeated in the other.
     */
    public void checkFindPwdSmsCode(Context context, CheckParam checkParam) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object obj) {
                if (hasView()) {
                    getView().checkSuccess();
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
                if (hasView()) {
                    getView().dealNetError(code, throwable);
                }
            }
        };
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().checkFindPwdSmsCode(checkParam), new ProgressSubscriber(subscriberOnNextListener, context));
    }


}
