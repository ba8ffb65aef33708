/*
 * Presenter for password login. toPwdLogin posts the credentials and image captcha through
 * RequestBusiness and passes the LoginResult to the view. Errors go to dealNetError. The enter and
 * refresh hooks from BaseCodePresenter run the parent's handling before notifying the view. Each
 * callback is guarded by hasView, so a detached view gets nothing.
 */
package com.telvonex.android.tjmhjygd.app.main.login.presenter;

import android.content.Context;

import com.telvonex.android.tjmhjygd.app.main.login.common.BaseCodePresenter;
import com.telvonex.android.tjmhjygd.app.main.login.entity.LoginResult;
import com.telvonex.android.tjmhjygd.app.main.login.entity.PwdLoginParam;
import com.telvonex.android.tjmhjygd.app.main.login.view.IPwdLoginView;
import com.telvonex.android.tjmhjygd.network.RequestBusiness;
import com.prirevio.framework.request.retrofit.subscriber.ProgressSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener;

public class PwdLoginPresenter extends BaseCodePresenter<IPwdLoginView> {

    public void toPwdLogin(Context context, PwdLoginParam pwdLoginParam) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<LoginResult>() {
            @Override
            public void onNext(LoginResult loginResult) {
                if (hasView()) {
                    // The view receives the whole result, token included, and decides what
                    // follows.
                    getView().onLoginResult(loginResult);
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
                if (hasView()) {
                    getView().dealNetError(code, throwable);
                }
            }
        };

        // Goes through RequestBusiness, unlike SMS-code login, which uses RequestBusinessNoToken.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().toPwdLogin(pwdLoginParam), new ProgressSubscriber(subscriberOnNextListener, context));
    }


    @Override
    public void onIntoSuccess() {
        // Parent handling comes first, then intoSuccess on the view.
        super.onIntoSuccess();
        if (hasView()) {
            getView().intoSuccess();
        }
    }


    @Override
    public void onRefreshUserInfoSuccess() {
        super.onRefreshUserInfoSuccess();
        if (hasView()) {
            getView().refreshSuccess();
        }
    }
}
