/*
 * Adapts a presenter's listener for level-1 requests. onNext is forwarded unchanged. Errors go to
 * the wrapped listener first, and when it returns false the attached view handles them through
 * dealNetError.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.presenter

import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MySubscriberOnNextListener
import com.telvonex.android.tjmhjygd.base.BasePresenter

class LevelOneSubscriberListener(
    private val listener: MySubscriberOnNextListener<Any>,
    private val presenter: BasePresenter<SelectIndustryView>,
): MySubscriberOnNextListener<Any>() {


    override fun onNext(t: Any?) {
        listener.onNext(t)
    }

    override fun onError(code: Int, e: Throwable?, data: Any?): Boolean {
        // Returns true only when the wrapped listener has handled the error. It returns false
        // otherwise, whether or not a view was attached.
        if (!listener.onError(code, e, data)){
            presenter.view?.run {
                dealNetError(code, e)
            }
            return false
        }
        return true
    }
}
