/*
 * Creates and renames app groups through the RequestBusiness API. Both calls use a
 * CustomSubscriber, which is given no Context, unlike the ProgressSubscriber calls elsewhere. Both
 * report success through the same onSuccess callback, so the view cannot tell a create from an
 * update by the callback alone. Errors go to dealNetError, and only while a view is attached.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace.presenter;

import com.telvonex.android.tjmhjygd.app.main.workspace.entity.GroupInfoParam;
import com.telvonex.android.tjmhjygd.app.main.workspace.view.CreateGroupView;
import com.telvonex.android.tjmhjygd.base.BasePresenter;
import com.telvonex.android.tjmhjygd.network.RequestBusiness;
import com.prirevio.framework.request.retrofit.subscriber.CustomSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener;

public class CreateGroupPresenter extends BasePresenter<CreateGroupView> {

    //创建分组
    public void onCreateAppGroup(String name) {
        // Only the group name is sent; the server reply is ignored apart from success or failure.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().onCreateAppGroup(name), new CustomSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                if (hasView()) {
                    getView().onSuccess();
                }
            }

            @Override
            public void onError(int errCode, Throwable throwable) {
                if (hasView()) {
                    getView().dealNetError(errCode, throwable);
                }
            }
        }));
    }

    //修改分组
    public void onUpdateAppGroupInfo(GroupInfoParam param) {
        // The whole GroupInfoParam is forwarded as the request; on success it ends in the same
        // onSuccess as a create.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().onUpdateAppGroupInfo(param), new CustomSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                if (hasView()) {
                    getView().onSuccess();
                }
            }

            @Override
            public void onError(int errCode, Throwable throwable) {
                if (hasView()) {
                    getView().dealNetError(errCode, throwable);
                }
            }
        }));
    }
}
