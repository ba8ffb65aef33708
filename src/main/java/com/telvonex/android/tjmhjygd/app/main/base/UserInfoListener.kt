/*
 * Wraps getUserInfo's callback. Values are forwarded unchanged, and errors go to the wrapped
 * callback before the presenter's view.
 */
package com.telvonex.android.tjmhjygd.app.main.base

import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MySubscriberOnNextListener
import com.telvonex.android.tjmhjygd.app.main.user.UserInfo
import com.telvonex.android.tjmhjygd.base.BasePresenter

class UserInfoListener(
        private val subscriberOnNextListener: MySubscriberOnNextListener<UserInfo>,
        private val presenter: BasePresenter<*>
) : MySubscriberOnNextListener<UserInfo>() {

    override fun onNext(t: UserInfo) {
        subscriberOnNextListener.onNext(t)
    }

    /**
     * If the wrapped callback returns false, the view's dealNetError runs, skipped when no view is
     * attached, and false is returned. If it returns true, true is returned and the view is not
     * told.
     */
    override fun onError(code: Int, e: Throwable?, data: UserInfo?): Boolean {
        if (!subscriberOnNextListener.onError(code, e, data)) {
            presenter.view?.dealNetError(code, e);
            return false;
        }
        return true;

    }

}
