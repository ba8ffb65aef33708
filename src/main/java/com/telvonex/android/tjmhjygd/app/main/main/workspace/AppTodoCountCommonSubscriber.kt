/*
 * Passes request results straight to a wrapped listener, and sends errors that listener leaves
 * unhandled to the view's network-error handling.
 */
package com.telvonex.android.tjmhjygd.app.main.main.workspace

import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MySubscriberOnNextListener
import com.telvonex.android.tjmhjygd.base.BasePresenter

class AppTodoCountCommonSubscriber(
    private val listener: MySubscriberOnNextListener<Any>,
    private val presenter: BasePresenter<IWorkSpaceView>
) : MySubscriberOnNextListener<Any>() {
    override fun onNext(t: Any?) {
        listener.onNext(t)
    }

    override fun onError(code: Int, e: Throwable?, data: Any?): Boolean {
        // A true return means the listener handled the error itself, so the view's dealNetError is
        // skipped and this method returns true as well.
        if (listener.onError(code, e, data))
            return true
        presenter.view?.dealNetError(code, e)
        return false
    }
}
