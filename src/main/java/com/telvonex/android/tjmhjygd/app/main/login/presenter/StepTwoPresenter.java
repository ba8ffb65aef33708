/*
 * Wraps three calls for the step-two screen and forwards each outcome to IStepTwoView.
 * getPublicKey uses RequestBusinessNoToken with a CustomSubscriber and needs no Context. Register
 * and reset share submit, which uses RequestBusiness and a ProgressSubscriber bound to the
 * caller's Context. All four callbacks check hasView first, so a reply that arrives after the view
 * has gone is dropped.
 */
package com.telvonex.android.tjmhjygd.app.main.login.presenter;

import android.content.Context;

import com.telvonex.android.tjmhjygd.app.main.login.entity.PwdSetParam;
import com.telvonex.android.tjmhjygd.app.main.login.view.IStepTwoView;
import com.telvonex.android.tjmhjygd.base.BasePresenter;
import com.telvonex.android.tjmhjygd.network.RequestBusiness;
import com.telvonex.android.tjmhjygd.network.RequestBusinessNoToken;
import io.reactivex.rxjava3.core.Observable;
import com.prirevio.framework.request.data.BaseResponse;
import com.prirevio.framework.request.retrofit.subscriber.CustomSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.ProgressSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener;

/**
 * Last step of registration and password recovery: loads the RSA public key, then submits the
 * (already encrypted) phone and password with the SMS code. Both submits report through onSuccess.
 */
public class StepTwoPresenter extends BasePresenter<IStepTwoView> {

    /**
     * 获取公钥
     */
    public void getPublicKey() {
        RequestBusinessNoToken.getInstance().toSubscribe(
                RequestBusinessNoToken.getInstance().getApi().getPublicKey(),
                new CustomSubscriber<>(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String publicKey) {
                        // The key reaches the view exactly as the server returned it.
                        if (hasView()) {
                            getView().onPublicKeySuccess(publicKey);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable throwable) {
                        if (hasView()) {
                            getView().dealNetError(code, throwable);
                        }
                    }
                })
        );
    }

    /**
     * 注册
     */
    public void toRegister(Context context, PwdSetParam param) {
        // Register and reset differ only in the API call, and both end in onSuccess, so the view
        // has to remember which of the two it started.
        submit(context, RequestBusiness.getInstance().getApi().toRegister(param));
    }

    /**
     * 重置密码
     */
    public void toResetPwd(Context context, PwdSetParam param) {
        submit(context, RequestBusiness.getInstance().getApi().toResetPwd(param));
    }

    /**
     * The response body is typed Object and ignored: onNext serves only to signal success.
     */
    private void submit(Context context, Observable<BaseResponse<Object>> request) {
        RequestBusiness.getInstance().toSubscribe(
                request,
                new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()) {
                            getView().onSuccess();
                        }
                    }

                    @Override
                    public void onError(int code, Throwable throwable) {
                        // Errors from either submit reach dealNetError with their code and
                        // throwable passed straight through.
                        if (hasView()) {
                            getView().dealNetError(code, throwable);
                        }
                    }
                }, context)
        );
    }
}
