/*
 * Fetches the list of message types for a group and passes the result to the attached view.
 * getMessageType builds the API call through the shared RequestBusiness singleton and subscribes
 * with a ProgressSubscriber tied to the caller's context. On success the list goes to
 * updateMessageTypeResult; on failure the error code and throwable go to dealNetError.
 */
package com.telvonex.android.tjmhjygd.app.main.main.message;

import android.content.Context;

import com.telvonex.android.tjmhjygd.app.main.workspace.entity.MessageGroupParam;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.MessageTypeListEntity;
import com.telvonex.android.tjmhjygd.base.BasePresenter;
import com.telvonex.android.tjmhjygd.network.RequestBusiness;
import com.prirevio.framework.request.retrofit.subscriber.ProgressSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener;

import java.util.List;

public class MessageTypePresenter extends BasePresenter<IMessageTypeView> {

    /**
     * 获取消息类型
     */
    public void getMessageType(Context context, MessageGroupParam groupParam) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().getMessageTypeList(groupParam), new ProgressSubscriber<>(new SubscriberOnNextListener<List<MessageTypeListEntity>>() {
            @Override
            public void onNext(List<MessageTypeListEntity> messageTypeListEntities) {
                // Both callbacks check hasView() first, so a reply that arrives after the view has
                // gone is dropped and never reaches getView().
                if (hasView()) {
                    getView().updateMessageTypeResult(messageTypeListEntities);
                }
            }

            @Override
            public void onError(int userInfo, Throwable err) {
                if (hasView()) {
                    getView().dealNetError(userInfo, err);
                }
            }
        }, context));
    }

}
