/*
 * Observer without UI that forwards items and mapped error codes to a SubscriberOnNextListener. It
 * stores the Disposable from onSubscribe and disposes it when the stream completes. A
 * NullPointerException is reported as onNext(null), which matches the error raised when createData
 * emits a null payload.
 */
package com.prirevio.framework.request.retrofit.subscriber;

import com.prirevio.framework.request.exception.ExceptionHandle;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class CustomSubscriber<T> implements Observer<T> {

    private Disposable mDisposable;
    private SubscriberOnNextListener<T> mSubscriberOnNextListener;


    public CustomSubscriber(SubscriberOnNextListener<T> subscriberOnNextListener) {
        mSubscriberOnNextListener = subscriberOnNextListener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }



    @Override
    public void onNext(T t) {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // A null payload is reported as success with a null value, not as an error.
        if (e instanceof NullPointerException) {
            if (mSubscriberOnNextListener != null) {
                mSubscriberOnNextListener.onNext(null);
            }
        } else {
            int errorCode = ExceptionHandle.handleException(e).code;

            if (mSubscriberOnNextListener != null) {
                mSubscriberOnNextListener.onError(ExceptionHandle.handleException(e).code,e);
            }
        }
    }

    @Override
    public void onComplete() {
        // mDisposable is set in onSubscribe, which the Observer contract delivers before
        // onComplete.
        if (!mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

}
