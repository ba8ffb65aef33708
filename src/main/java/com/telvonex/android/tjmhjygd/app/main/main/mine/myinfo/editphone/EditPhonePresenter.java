/*
 * Runs the network calls of the phone-change flow and reports each result to the attached
 * IEditPhoneView. Every method hands an API observable from RequestBusiness to toSubscribe with a
 * listener. On success the listener calls one view callback; on failure it calls dealNetError with
 * the code and throwable. Each callback first checks hasView, so a result that arrives after the
 * view is detached is dropped. The image code request uses CustomSubscriber without a context,
 * while the four SMS requests use ProgressSubscriber with the caller's context. Both code requests
 * end in onSmsCodeResult and both check requests end in checkPhoneResult, so the view tells them
 * apart only by which request it made.
 */
package com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo.editphone;

import android.content.Context;

import com.telvonex.android.tjmhjygd.app.main.login.entity.CheckParam;
import com.telvonex.android.tjmhjygd.app.main.login.entity.ImageCode;
import com.telvonex.android.tjmhjygd.app.main.login.entity.SmsCodeParam;
import com.telvonex.android.tjmhjygd.base.BasePresenter;
import com.telvonex.android.tjmhjygd.network.RequestBusiness;
import com.prirevio.framework.request.retrofit.subscriber.CustomSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.ProgressSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener;

/**
 * Presenter
 */
public class EditPhonePresenter extends BasePresenter<IEditPhoneView> {

    /**
     * 图形验证码
     */
    public void getImageCode() {
        // Its response supplies the uuid and image; NewPhoneActivity sends that uuid with the
        // typed image code when it requests an SMS code.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().getImageCode(),
                new CustomSubscriber<>(new SubscriberOnNextListener<ImageCode>() {
                    @Override
                    public void onNext(ImageCode data) {
                        if (hasView()) {
                            getView().onImageCodeResult(data);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }));
    }

    /**
     * 原手机验证码
     * @param param
     */
    public void getOldSmsCode(Context context, SmsCodeParam param) {
        // The view learns of success only through onSmsCodeResult, which carries no data.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().getOldSmsCode(param),
                new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object data) {
                        if (hasView()) {
                            getView().onSmsCodeResult();
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }

    /**
     * 验证旧手机验证码
     * @param param
     */
    public void checkOldPhone(Context context, CheckParam param) {
        // The response body is ignored; only success or failure reaches the view.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().checkOldPhone(param),
                new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object data) {
                        if (hasView()) {
                            getView().checkPhoneResult();
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }

    /**
     * 新手机验证码
     * @param param
     */
    public void getNewSmsCode(Context context, SmsCodeParam param) {
        // Same view callback as getOldSmsCode, so a view that uses both must track which one it
        // sent.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().getNewSmsCode(param),
                new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object data) {
                        if (hasView()) {
                            getView().onSmsCodeResult();
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }

    /**
     * 验证新手机验证码
     * @param param
     */
    public void updateNewPhone(Context context, CheckParam param) {
        // In NewPhoneActivity, success leads to checkPhoneResult, which clears the local login.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().updateNewPhone(param),
                new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object data) {
                        if (hasView()) {
                            getView().checkPhoneResult();
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }
}
