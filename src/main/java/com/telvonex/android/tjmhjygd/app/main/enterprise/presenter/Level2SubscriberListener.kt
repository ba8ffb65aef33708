/*
 * Wraps a presenter's listener. Data is passed on unchanged. An error goes first to the wrapped
 * listener, and only when that listener returns false is the error shown through the attached
 * view's dealNetError.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.presenter

import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MySubscriberOnNextListener
import com.telvonex.android.tjmhjygd.base.BasePresenter

class Level2SubscriberListener(
    private val listener: MySubscriberOnNextListener<Any>,
    private val presenter: BasePresenter<SelectIndustryView>,
): MySubscriberOnNextListener<Any>() {

    override fun onNext(t: Any?) {
        listener.onNext(t)
    }

    override fun onError(code: Int, e: Throwable?, data: Any?): Boolean {
        // Returns true when the inner listener handled the error. It returns false otherwise, even
        // when no view is attached.
        if (!listener.onError(code, e, data)){
            presenter.view?.run {
                dealNetError(code, e)
            }
            return false
        }
        return true
    }
}
