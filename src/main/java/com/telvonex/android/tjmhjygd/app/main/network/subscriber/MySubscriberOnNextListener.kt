package com.telvonex.android.tjmhjygd.app.main.network.subscriber

/**
 * @description: Subscriber监听事件
 */
abstract class MySubscriberOnNextListener<T> {

    abstract fun onNext(t: T)

    /**
     * 支持自定义异常处理, 如果自定义了异常处理的返回true, 否则返回false
     */
    open fun onError(code: Int, e: Throwable, data: T?) = false
}
