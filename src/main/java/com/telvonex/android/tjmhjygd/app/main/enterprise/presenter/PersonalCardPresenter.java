/*
 * Fetches a user's QR code for a personal card and hands the UserQrcode to the view, or the error
 * to dealNetError, only while hasView() is true.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.presenter;

import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.UserQrcode;
import com.telvonex.android.tjmhjygd.app.main.enterprise.view.PersonalCardView;
import com.telvonex.android.tjmhjygd.base.BasePresenter;
import com.telvonex.android.tjmhjygd.network.RequestBusiness;
import com.prirevio.framework.request.retrofit.subscriber.CustomSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener;

public class PersonalCardPresenter extends BasePresenter<PersonalCardView> {


    /**
     * Sends the account id as the only argument; no Context is passed, unlike the progress-style
     * requests in the other presenters.
     */
    public void getUserQrcode(String imAccountId) {

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().getUserQrcode(imAccountId),
                new CustomSubscriber<>(new SubscriberOnNextListener<UserQrcode>() {
                    @Override
                    public void onNext(UserQrcode userQrcode) {
                        if (hasView()) {
                            getView().onUserQrcode(userQrcode);
                        }
                    }

                    @Override
                    public void onError(int errorType, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(errorType, e);
                        }
                    }
                }));
    }

}
