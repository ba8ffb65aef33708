/*
 * Sends the two network requests behind the message detail screen and reports the results to its
 * view. Each call wraps a request from RequestBusiness's API in a ProgressSubscriber tied to the
 * given context. A callback reaches the view only while hasView is true.
 */
package com.telvonex.android.tjmhjygd.app.main.main.message;

import android.content.Context;

import com.telvonex.android.tjmhjygd.app.main.workspace.entity.DoneToReadParam;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.MessageDetailListEntity;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.MessageDetailListParam;
import com.telvonex.android.tjmhjygd.base.BasePresenter;
import com.telvonex.android.tjmhjygd.network.RequestBusiness;
import com.prirevio.framework.request.retrofit.subscriber.ProgressSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener;

public class MessageDetailPresenter extends BasePresenter<IMessageDetailView> {
    /**
     * isRefresh is not sent to the server; it is captured and handed back with the result, so the
     * view knows whether to replace or append.
     */
    public void getMessageDetail(Context context, boolean isRefresh, MessageDetailListParam param) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getApi().getMessageDetailList(param),
                new ProgressSubscriber(new SubscriberOnNextListener<MessageDetailListEntity>() {
                    @Override
                    public void onNext(MessageDetailListEntity o) {
                        if (hasView()) {
                            getView().updateMessageDetailResult(isRefresh, o);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            // Load errors go to the view's shared dealNetError handling, with the
                            // error code and the exception.
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }


    /**
     * On success the view is told only that the request finished; which item was marked is tracked
     * by the caller.
     */
    public void updateMessageRead(Context context, DoneToReadParam param) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getApi().doneToRead(param),
                new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()) {
                            getView().updateDoReadSuccess();
                        }
                    }

                    // An error calls no view method, so the tapped item stays shown as unread.
                    @Override
                    public void onError(int code, Throwable e) {

                    }
                }, context));
    }
}
