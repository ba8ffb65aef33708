/*
 * Sends the desktop-login confirmation and reports the outcome to ScanLoginView. Any successful
 * reply triggers onPCLoginSuccess and any failure goes to dealNetError, and both are skipped when
 * no view is attached.
 */
package com.telvonex.android.tjmhjygd.app.main.scan.presenter;

import com.telvonex.android.tjmhjygd.app.main.scan.entity.PCLoginParam;
import com.telvonex.android.tjmhjygd.app.main.scan.view.ScanLoginView;
import com.telvonex.android.tjmhjygd.base.BasePresenter;
import com.telvonex.android.tjmhjygd.network.RequestBusiness;
import com.prirevio.framework.request.retrofit.subscriber.CustomSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener;

public class ScanLoginPresenter extends BasePresenter<ScanLoginView> {


    public void onScanPcLogin(PCLoginParam param) {

        // No Context is passed, because CustomSubscriber is built from the listener alone.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().onScanPcLogin(param),
                new CustomSubscriber<Object>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object response) {
                        if (hasView()) {
                            getView().onPCLoginSuccess();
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

}
