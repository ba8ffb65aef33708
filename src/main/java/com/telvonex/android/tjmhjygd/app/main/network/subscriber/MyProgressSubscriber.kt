/*
 * Routes values and errors to a MySubscriberOnNextListener in the same way as MyCustomSubscriber,
 * but also shows a CommonLoading indicator while the request runs. The indicator opens when the
 * subscription starts and closes when the stream ends with either an error or completion. Each
 * instance builds its one indicator in init from the given context. onSubscribe must come before
 * onComplete, because the stored Disposable is dereferenced with !!.
 */
package com.telvonex.android.tjmhjygd.app.main.network.subscriber

import android.content.Context
import android.util.Log
import com.telvonex.android.tjmhjygd.app.main.network.ApiException
import com.prirevio.framework.view.loading.CommonLoading
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * @description: 带加载框的网络请求回调处理
 */
class MyProgressSubscriber<T>(private val mSubscriberOnNextListener: MySubscriberOnNextListener<T>, context: Context?) : Observer<T> {
    private val mCommonLoading: CommonLoading
    private var mDisposable: Disposable? = null

    private fun showProgressDialog() {
        mCommonLoading.showLoading()
    }

    private fun dismissProgressDialog() {
        mCommonLoading.closeLoading()
    }

    init {
        mCommonLoading = CommonLoading(context, "数据请求中...")
    }

    override fun onSubscribe(d: Disposable) {
        this.mDisposable = d
        // The indicator appears as soon as the subscription is made, before any value arrives.
        showProgressDialog()
    }

    override fun onNext(t: T) {
        mSubscriberOnNextListener.onNext(t)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onError(e: Throwable) {
        Log.e(TAG, "onError: 请求出错: ", e)

        // A NullPointerException becomes a null value for onNext. An ApiException keeps its code
        // and data, and anything else reports code 0.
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
        // The indicator is closed only after the listener has handled the error, so it stays
        // visible during that callback.
        dismissProgressDialog()
    }

    override fun onComplete() {
        // The indicator is closed first, so it goes away even when the Disposable was already
        // disposed and the dispose branch is skipped.
        dismissProgressDialog()
        if (!mDisposable!!.isDisposed) {
            Log.d(TAG, "onComplete: 取消订阅者")
            mDisposable!!.dispose()
        }
    }

    companion object {
        private val TAG = MyProgressSubscriber::class.java.simpleName
    }
}
