/*
 * Sends the image-code, SMS-code and enterprise-entry requests shared by the login screens and
 * passes the results to a BaseCodeView. Each method builds one API call and hands it, with a
 * subscriber, to a singleton request helper. On success the subscriber calls the view's result
 * method and on failure dealNetError, in both cases only while hasView is true. The image code
 * uses a CustomSubscriber without a context; the SMS and enterprise calls use ProgressSubscriber
 * with the caller's context. Enterprise entry goes through RequestBusiness instead of
 * RequestBusinessNoToken and reports success through the overridable onIntoSuccess hook.
 */
package com.telvonex.android.tjmhjygd.app.main.login.common;

import android.content.Context;

import com.telvonex.android.tjmhjygd.app.main.base.BaseUserPresenter;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseIntoParam;
import com.telvonex.android.tjmhjygd.app.main.login.entity.ImageCode;
import com.telvonex.android.tjmhjygd.app.main.login.entity.SmsCodeParam;
import com.telvonex.android.tjmhjygd.network.RequestBusiness;
import com.telvonex.android.tjmhjygd.network.RequestBusinessNoToken;
import com.prirevio.framework.request.retrofit.subscriber.CustomSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.ProgressSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener;

public class BaseCodePresenter<T extends BaseCodeView> extends BaseUserPresenter<T> {

    /**
     * The result is handed to onImageCodeResult as received; no context is taken because this call
     * uses CustomSubscriber rather than ProgressSubscriber.
     */
    public void getImageCode() {
        RequestBusinessNoToken.getInstance().toSubscribe(
                RequestBusinessNoToken.getInstance().getApi().getImageCode(),
                new CustomSubscriber<>(new SubscriberOnNextListener<ImageCode>() {
                    @Override
                    public void onNext(ImageCode imageCode) {
                        // The view may be detached by the time the response arrives, so each
                        // callback checks hasView before using it.
                        if (hasView()) {
                            getView().onImageCodeResult(imageCode);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable throwable) {
                        if (hasView()) {
                            getView().dealNetError(code, throwable);
                        }
                    }
                })
        );
    }

    /**
     * The four SMS-code methods differ only in the API call. Each reports success through the same
     * onSmsCodeResult with no payload, so the view cannot tell which request finished.
     */
    public void getLoginSmsCode(Context context, SmsCodeParam param) {
        RequestBusinessNoToken.getInstance().toSubscribe(
                RequestBusinessNoToken.getInstance().getApi().getLoginSmsCode(param),
                new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()) {
                            getView().onSmsCodeResult();
                        }
                    }

                    @Override
                    public void onError(int code, Throwable throwable) {
                        if (hasView()) {
                            getView().dealNetError(code, throwable);
                        }
                    }
                }, context)
        );
    }


    /**
     * Same flow as getLoginSmsCode, using the getRegisterSmsCode endpoint.
     */
    public void getRegisterSmsCode(Context context, SmsCodeParam param) {
        RequestBusinessNoToken.getInstance().toSubscribe(
                RequestBusinessNoToken.getInstance().getApi().getRegisterSmsCode(param),
                new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()) {
                            getView().onSmsCodeResult();
                        }
                    }

                    @Override
                    public void onError(int code, Throwable throwable) {
                        if (hasView()) {
                            getView().dealNetError(code, throwable);
                        }
                    }
                }, context)
        );
    }

    /**
     * Same flow as getLoginSmsCode, using the getFindPwdSmsCode endpoint.
     */
    public void getFindPwdSmsCode(Context context, SmsCodeParam param) {
        RequestBusinessNoToken.getInstance().toSubscribe(
                RequestBusinessNoToken.getInstance().getApi().getFindPwdSmsCode(param),
                new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()) {
                            getView().onSmsCodeResult();
                        }
                    }

                    @Override
                    public void onError(int code, Throwable throwable) {
                        if (hasView()) {
                            getView().dealNetError(code, throwable);
                        }
                    }
                }, context)
        );
    }

    /**
     * 更新手机号码的验证码接口
     *
     * @param context
     */
    public void getUpdateMobileSmsCode(Context context, SmsCodeParam param) {
        // Uses RequestBusinessNoToken like the other code requests; only intoEnterprise in this
        // class uses RequestBusiness.
        RequestBusinessNoToken.getInstance().toSubscribe(
                RequestBusinessNoToken.getInstance().getApi().getUpdateMobileSmsCode(param),
                new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()) {
                            getView().onSmsCodeResult();
                        }
                    }

                    @Override
                    public void onError(int code, Throwable throwable) {
                        if (hasView()) {
                            getView().dealNetError(code, throwable);
                        }
                    }
                }, context)
        );
    }

    /**
     * On success it calls onIntoSuccess directly, without the hasView check, so an override that
     * touches the view must check hasView itself.
     */
    public void intoEnterprise(Context context, EnterpriseIntoParam param) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getApi().intoEnterprise(param),
                new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        onIntoSuccess();
                    }

                    @Override
                    public void onError(int code, Throwable throwable) {
                        // Errors still reach the view only while one is attached.
                        if (hasView()) {
                            getView().dealNetError(code, throwable);
                        }
                    }
                }, context)
        );
    }

    /**
     * 进入企业成功后的回调，默认不做处理，子类按需重写
     */
    public void onIntoSuccess() {}
}
