/*
 * Presenter for SMS-code login. toCodeLogin sends the mobile number, code and device details
 * through RequestBusinessNoToken and hands the returned LoginResult to the view. The base class
 * hooks for entering and for refreshing user info are overridden so the parent's own handling runs
 * first, and then the view is told. Every callback checks hasView, so replies that arrive after
 * the view detaches are dropped.
 */
package com.telvonex.android.tjmhjygd.app.main.login.presenter;

import android.content.Context;

import com.telvonex.android.tjmhjygd.app.main.login.common.BaseCodePresenter;
import com.telvonex.android.tjmhjygd.app.main.login.entity.CodeLoginParam;
import com.telvonex.android.tjmhjygd.app.main.login.entity.LoginResult;
import com.telvonex.android.tjmhjygd.app.main.login.view.ILoginView;
import com.telvonex.android.tjmhjygd.network.RequestBusinessNoToken;
import com.prirevio.framework.request.retrofit.subscriber.ProgressSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener;

public class LoginPresenter extends BaseCodePresenter<ILoginView> {

    public void toCodeLogin(Context context, CodeLoginParam codeLoginParam) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<LoginResult>() {
            @Override
            public void onNext(LoginResult loginResult) {
                if (hasView()) {
                    // The view receives the whole LoginResult, and acting on its token is left to
                    // the view.
                    getView().onCodeLoginResult(loginResult);
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
                if (hasView()) {
                    getView().dealNetError(code, throwable);
                }
            }
        };

        // Uses the RequestBusinessNoToken client, whereas PwdLoginPresenter sends its login
        // through RequestBusiness.
        RequestBusinessNoToken.getInstance().toSubscribe(RequestBusinessNoToken.getInstance().getApi().toCodeLogin(codeLoginParam), new ProgressSubscriber(subscriberOnNextListener, context));
    }


    @Override
    public void onIntoSuccess() {
        // The parent's logic runs before the view is notified.
        super.onIntoSuccess();
        if (hasView()) {
            getView().intoSuccess();
        }
    }


    @Override
    public void onRefreshUserInfoSuccess() {
        // Refresh follows the same order: base handling first, then the view's refreshSuccess.
        super.onRefreshUserInfoSuccess();
        if (hasView()) {
            getView().refreshSuccess();
        }
    }
}
