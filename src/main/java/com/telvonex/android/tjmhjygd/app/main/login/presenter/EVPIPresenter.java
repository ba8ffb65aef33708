/*
 * Drives a profile-editing view. onInfoCommit posts the profile fields through RequestBusiness,
 * and upload completions inherited from BaseUploadPresenter are passed on to the view. Both paths
 * check hasView first, so a result that arrives after the view has detached is dropped instead of
 * dispatched.
 */
package com.telvonex.android.tjmhjygd.app.main.login.presenter;

import android.content.Context;

import com.telvonex.android.tjmhjygd.app.main.base.BaseUploadPresenter;
import com.telvonex.android.tjmhjygd.app.main.login.entity.InfoParam;
import com.telvonex.android.tjmhjygd.app.main.login.view.IEVPIView;
import com.telvonex.android.tjmhjygd.common.model.HttpEntity_UploadResource;
import com.telvonex.android.tjmhjygd.network.RequestBusiness;
import com.prirevio.framework.request.retrofit.subscriber.ProgressSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener;

public class EVPIPresenter extends BaseUploadPresenter<IEVPIView> {


    /**
     * The reply body is ignored, so any onNext counts as success. Errors go to the view's
     * dealNetError with their code and throwable.
     */
    public void onInfoCommit(Context context, InfoParam infoParam) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object obj) {
                if (hasView()) {
                    getView().onSuccess();
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
                if (hasView()) {
                    getView().dealNetError(code, throwable);
                }
            }
        };

        // Wraps the listener in a ProgressSubscriber built with the caller's context before
        // subscribing to the API call.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().onInfoCommit(infoParam), new ProgressSubscriber(subscriberOnNextListener, context));
    }


    //文件上传接口调用完成后会回调此方法
    @Override
    public void onComplete(boolean isSuccess, String errorMsg, HttpEntity_UploadResource entity_uploadResource) {
        // The parent handles the upload result first, and only then does the view receive it.
        super.onComplete(isSuccess, errorMsg, entity_uploadResource);

        if (hasView()) {
            getView().onUploadResult(isSuccess, errorMsg, entity_uploadResource);
        }
    }

}
