package com.telvonex.android.tjmhjygd.app.main.workspace.presenter;

import android.content.Context;

import com.telvonex.android.tjmhjygd.app.main.network.bean.RemoveAppFromGroupParam;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib;
import com.telvonex.android.tjmhjygd.app.main.workspace.view.GroupManagerView;
import com.telvonex.android.tjmhjygd.base.BasePresenter;
import com.telvonex.android.tjmhjygd.network.RequestBusiness;
import com.prirevio.framework.request.retrofit.subscriber.CustomSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.ProgressSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener;

import java.util.List;

/**
 * Loads one group's apps, deletes the group and removes an app from it.
 */
public class GroupManagerPresenter extends BasePresenter<GroupManagerView> {

    //当前分组的应用
    public void onQueryCurrentGroupAppInfo(Context context, String appGroupCode) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().onQueryCurrentGroupAppInfo(appGroupCode), new ProgressSubscriber<>(new SubscriberOnNextListener<List<AppLib>>() {
            @Override
            public void onNext(List<AppLib> result) {
                if (hasView()) {
                    getView().onCurrentGroupAppResult(result);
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

    //删除分组
    public void onDeleteCurrentGroup(String appGroupCode) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().onDeleteCurrentGroup(appGroupCode), new CustomSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                if (hasView()) {
                    getView().onDeleteSuccess();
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

    //移出分组
    public void onRemoveAppFromGroup(RemoveAppFromGroupParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().onRemoveAppFromGroup(param), new CustomSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                if (hasView()) {
                    getView().onRemoveAppFromGroupSuccess();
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
