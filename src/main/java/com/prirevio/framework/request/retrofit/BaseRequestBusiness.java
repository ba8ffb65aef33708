/*
 * Base for request classes. It turns Observables of BaseResponse into streams of the bare payload,
 * or into an ApiException when the code is not SUCCESS. Subscription runs on the io scheduler and
 * results are delivered on the Android main thread. The toSubscribe methods apply this transformer
 * and attach the given subscriber.
 */
package com.prirevio.framework.request.retrofit;

import com.prirevio.framework.request.data.BaseResponse;
import com.prirevio.framework.request.exception.ApiException;
import com.prirevio.framework.request.retrofit.subscriber.CustomSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.ProgressSubscriber;
import com.prirevio.framework.utils.StringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class BaseRequestBusiness {

    /**
     * Emits exactly one value and completes. In RxJava 3 a null value passed to onNext is turned
     * into a NullPointerException error, which both subscribers report as onNext(null).
     */
    protected <T> Observable<T> createData(final T data) {
        return Observable.create(emitter -> {
            emitter.onNext(data);
            emitter.onComplete();
        });
    }

    /**
     * Passes each item through unchanged and only adds the io and main-thread scheduling.
     */
    public <T> ObservableTransformer<T, T> handleObjectResult() {
        return upstream -> upstream.flatMap((Function<T, ObservableSource<T>>) data -> createData(data))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {

        return upstream -> upstream.flatMap((Function<BaseResponse<T>, ObservableSource<T>>) response -> {

            // A reply with code 0 and state "success" is normalised to 3001 before the check. Code
            // 0 with state "error" stays 0 and becomes an ApiException.
            if (response.getCode() == 0 && StringUtils.equalsStr(response.state,
                    ResponsState.SUCCESS)) {
                response.setCode(AppErrorCode.SUCCESS);
            }

            if (response.getCode() == AppErrorCode.SUCCESS) {
                return createData(response.getData());
            } else {
                // The error text comes from the msg field and is turned into an empty string when
                // that field is null.
                return Observable.error(new ApiException(response.getCode(), StringUtils.nullToEmpty(response.msg)));
            }
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * The Observable is raw, so its items must be BaseResponse objects for the cast inside
     * handleResult to succeed.
     */
    public void  toSubscribe(Observable observable, CustomSubscriber customSubscriber) {
        observable.compose(handleResult()).subscribeWith(customSubscriber);
    }

    public void toSubscribe(Observable observable, ProgressSubscriber progressSubscriber) {


        observable.compose(handleResult()).subscribeWith(progressSubscriber);

    }


    /**
     * For streams whose items are not wrapped in BaseResponse. No code check is made, only
     * scheduling.
     */
    public void toSubscribeObject(Observable observable, CustomSubscriber customSubscriber) {
        observable.compose(handleObjectResult()).subscribeWith(customSubscriber);
    }


    public interface BaseRequestBusinessHolder {
        void getAPI();
    }

}
