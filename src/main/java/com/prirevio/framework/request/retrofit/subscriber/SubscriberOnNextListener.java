/*
 * Callbacks used by both subscribers. onNext must be implemented, and onError is an optional no-op
 * that receives the mapped code.
 */
package com.prirevio.framework.request.retrofit.subscriber;

public abstract class SubscriberOnNextListener<T> {


    public void onError(int code, Throwable e) {

    }

    public abstract void onNext(T t);
}
