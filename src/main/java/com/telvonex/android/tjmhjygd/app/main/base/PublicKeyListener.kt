/*
 * Wraps a public-key callback. Values pass straight through, and an error goes to the wrapped
 * callback before the presenter's view is used as a fallback.
 */
package com.telvonex.android.tjmhjygd.app.main.base

import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MySubscriberOnNextListener
import com.telvonex.android.tjmhjygd.base.BasePresenter

class PublicKeyListener(
    private val subscriberOnNextListener: MySubscriberOnNextListener<String>,
    private val presenter: BasePresenter<*>
) : MySubscriberOnNextListener<String>() {

    override fun onNext(t: String) {
        subscriberOnNextListener.onNext(t)
    }

    /**
     * The result is true when the wrapped callback handled the error. Otherwise the view's
     * dealNetError runs, skipped if no view is attached, and false is returned.
     */
    override fun onError(code: Int, e: Throwable?, data: String?): Boolean {
        if (!subscriberOnNextListener.onError(code, e, data)) {
            presenter.view?.dealNetError(code, e)
            return false
        }
        return true

    }

}
