package com.telvonex.android.tjmhjygd.app.main.workspace.presenter;

import com.telvonex.android.tjmhjygd.app.main.workspace.entity.UsedAppParam;
import com.telvonex.android.tjmhjygd.app.main.workspace.view.AppEditorView;
import com.telvonex.android.tjmhjygd.base.BasePresenter;
import com.telvonex.android.tjmhjygd.network.RequestBusiness;
import com.prirevio.framework.request.retrofit.subscriber.CustomSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener;

import java.util.List;

/**
 * Saves the favourite (常用) apps in the given order.
 */
public class AppEditorPresenter extends BasePresenter<AppEditorView> {

    //保存常用应用
    public void onSaveEditorApp(List<UsedAppParam> list) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().onSaveEditorApp(list), new CustomSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                if (hasView()) {
                    getView().onUpdateSuccess();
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
