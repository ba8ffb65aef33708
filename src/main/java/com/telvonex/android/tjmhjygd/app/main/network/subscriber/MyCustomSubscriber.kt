/*
 * Adapts an RxJava Observer to a MySubscriberOnNextListener without showing any dialog. Each value
 * goes straight to the listener's onNext, and each error is sorted by type into onNext or onError.
 * The Disposable kept from onSubscribe is disposed on completion, so onSubscribe must run before
 * onComplete, which dereferences it with !!.
 */
package com.telvonex.android.tjmhjygd.app.main.network.subscriber

import android.util.Log
import com.telvonex.android.tjmhjygd.app.main.network.ApiException
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * @description: 自定义无弹窗的订阅者
 */
class MyCustomSubscriber<T>(private val mSubscriberOnNextListener: MySubscriberOnNextListener<T>) : Observer<T> {
    private var mDisposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        this.mDisposable = d
    }

    override fun onNext(t: T) {
        mSubscriberOnNextListener.onNext(t)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onError(e: Throwable) {
        Log.e(TAG, "onError: 请求出错", e)

        // A NullPointerException is delivered as a successful null value, not as an error. An
        // ApiException passes on its own code and data, and any other failure reports code 0 with
        // no data.
        when (e) {
            is NullPointerException -> {
                mSubscriberOnNextListener.onNext(null as T)
            }
            is ApiException -> {
                mSubscriberOnNextListener.onError(e.code, e, e.data as T?)
            }
            else -> {
                mSubscriberOnNextListener.onError(0, e, null)
            }
        }
    }

    override fun onComplete() {
        if (!mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
        }
    }

    companion object {
        private val TAG = MyCustomSubscriber::class.java.simpleName
    }
}
