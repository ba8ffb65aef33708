package com.telvonex.android.tjmhjygd.app.main.network.subscriber;

/**
 * @description: Subscriber监听事件
 */
public abstract class MySubscriberOnNextListener<T> {

    public abstract void onNext(T t);

    /**
     * 支持自定义异常处理, 如果自定义了异常处理的返回true, 否则返回false
     */
    public boolean onError(int code, Throwable e, T data) {
        return false;
    }
}
