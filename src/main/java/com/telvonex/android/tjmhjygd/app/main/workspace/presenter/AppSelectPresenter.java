/*
 * Runs the two network calls behind the app-picking screen: loading apps from other groups and
 * adding an app to a group. Each method builds a call from the RequestBusiness API and subscribes
 * to it through a ProgressSubscriber tied to the given Context. Results go to the AppSelectView
 * only if a view is still attached when the response arrives; otherwise they are dropped.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace.presenter;

import android.content.Context;

import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppAddParam;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib;
import com.telvonex.android.tjmhjygd.app.main.workspace.view.AppSelectView;
import com.telvonex.android.tjmhjygd.base.BasePresenter;
import com.telvonex.android.tjmhjygd.network.RequestBusiness;
import com.prirevio.framework.request.retrofit.subscriber.ProgressSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener;

import java.util.List;

public class AppSelectPresenter extends BasePresenter<AppSelectView> {

    /**
     * appUuid is passed unchanged to the query; the list of AppLib entries comes back through
     * onOtherGroupAppResult.
     */
    public void onQueryOtherGroupAppInfo(Context context, String appUuid) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().onQueryOtherGroupAppInfo(appUuid), new ProgressSubscriber<>(new SubscriberOnNextListener<List<AppLib>>() {
            @Override
            public void onNext(List<AppLib> result) {
                // The hasView check keeps a late response from reaching a view that has already
                // detached.
                if (hasView()) {
                    getView().onOtherGroupAppResult(result);
                }
            }

            @Override
            public void onError(int errCode, Throwable throwable) {
                if (hasView()) {
                    getView().dealNetError(errCode, throwable);
                }
            }
        }, context));
    }

    /**
     * position is not sent to the server; the closure only carries it back to the view, so the
     * view can tell which row the add was for.
     */
    public void onGroupAddApp(Context context, AppAddParam param, int position) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().onGroupAddApp(param), new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                if (hasView()) {
                    // The response body is ignored; a successful call alone triggers the callback.
                    getView().onGroupAddAppSuccess(position);
                }
            }

            @Override
            public void onError(int errCode, Throwable throwable) {
                if (hasView()) {
                    getView().dealNetError(errCode, throwable);
                }
            }
        }, context));
    }
}
