/*
 * Handles joining an enterprise in two ways. For a scan, getScanEnterpriseInfo looks up the QR
 * code and returns an EnterpriseInto; its enterpriseUuid, orgBusinessUuid and qrUuid are the
 * fields a JoinScanParam for toScanJoinEnterprise carries. For an invite, toJoinEnterprise takes
 * an enterprise uuid and a user name. Both join calls end in the same onJoinSuccess, so the view
 * can't tell from the callback which path succeeded. Each callback reaches the JoinEnterpriseView
 * only while hasView() is true, and errors go to dealNetError.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.presenter;

import android.content.Context;

import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseInto;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.JoinInviteParam;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.JoinScanParam;
import com.telvonex.android.tjmhjygd.app.main.enterprise.view.JoinEnterpriseView;
import com.telvonex.android.tjmhjygd.base.BasePresenter;
import com.telvonex.android.tjmhjygd.network.RequestBusiness;
import com.prirevio.framework.request.retrofit.subscriber.CustomSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.ProgressSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener;

public class JoinEnterprisePresenter extends BasePresenter<JoinEnterpriseView> {


    /**
     * Looks up the enterprise behind a scanned code without a Context; the view can use isJoined
     * on the result to see whether the user is already a member.
     */
    public void getScanEnterpriseInfo(String qrCode) {

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().getScanEnterpriseInfo(qrCode),
                new CustomSubscriber<>(new SubscriberOnNextListener<EnterpriseInto>() {
                    @Override
                    public void onNext(EnterpriseInto enterpriseInto) {
                        if (hasView()) {
                            getView().onScanEnterpriseInto(enterpriseInto);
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

    /**
     * Sends the scan-join request; the reply body is ignored and any success calls onJoinSuccess.
     */
    public void toScanJoinEnterprise(Context context, JoinScanParam param) {

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().toScanJoinEnterprise(param),
                new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()) {
                            getView().onJoinSuccess();
                        }
                    }

                    @Override
                    public void onError(int errorType, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(errorType, e);
                        }
                    }
                }, context));
    }

    /**
     * Invite path: it ends in the same onJoinSuccess callback as the scan path, and only the
     * request body and endpoint differ.
     */
    public void toJoinEnterprise(Context context, JoinInviteParam param) {

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().toJoinEnterprise(param),
                new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()) {
                            getView().onJoinSuccess();
                        }
                    }

                    @Override
                    public void onError(int errorType, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(errorType, e);
                        }
                    }
                }, context));
    }
}
