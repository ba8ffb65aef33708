/*
 * Drives the enterprise screen: it loads the enterprise list, enters a chosen enterprise, and
 * reports when the user info refresh has finished. Each request goes through the RequestBusiness
 * singleton, and its result or error is handed to the IEnterpriseBeingView only while hasView() is
 * true. Any failure ends in dealNetError with the error type and throwable.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.presenter;

import android.content.Context;

import com.telvonex.android.tjmhjygd.app.main.base.BaseUserPresenter;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseIntoParam;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseList;
import com.telvonex.android.tjmhjygd.app.main.enterprise.view.IEnterpriseBeingView;
import com.telvonex.android.tjmhjygd.network.RequestBusiness;
import com.prirevio.framework.request.retrofit.subscriber.ProgressSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener;

public class EnterpriseBeingPresenter extends BaseUserPresenter<IEnterpriseBeingView> {


    /**
     * Fetches the enterprise list; on success the whole EnterpriseList goes to onEnterpriseResult,
     * and the view can then check isHasEnterprise.
     */
    public void onEnterpriseList(Context context) {

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().onEnterpriseList(),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EnterpriseList>() {
                    @Override
                    public void onNext(EnterpriseList enterpriseList) {
                        // The response can arrive after the view has gone, so every callback
                        // checks hasView() before calling getView().
                        if (hasView()) {
                            getView().onEnterpriseResult(enterpriseList);
                        }
                    }

                    @Override
                    public void onError(int errorType, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(errorType, e);
                        }
                    }
                }, context));
    }

    /**
     * Posts the param; the response body is ignored and any success just calls intoSuccess.
     */
    public void intoEnterprise(Context context, EnterpriseIntoParam param) {

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().intoEnterprise(param),
                new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()) {
                            getView().intoSuccess();
                        }
                    }

                    @Override
                    public void onError(int errorType, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(errorType, e);
                        }
                    }
                }, context));
    }

    /**
     * super runs first, so the base presenter's own refresh handling has finished before the view
     * is told through refreshSuccess.
     */
    @Override
    public void onRefreshUserInfoSuccess() {
        super.onRefreshUserInfoSuccess();
        if (hasView()) {
            getView().refreshSuccess();
        }
    }
}
