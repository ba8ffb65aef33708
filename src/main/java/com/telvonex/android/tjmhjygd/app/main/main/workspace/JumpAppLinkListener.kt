/*
 * Copies the requested app's uuid onto a returned AppLink and hands that link to the view's
 * onAppLinkResult.
 */
package com.telvonex.android.tjmhjygd.app.main.main.workspace

import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MySubscriberOnNextListener
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLink
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLinkParam

class JumpAppLinkListener(
    private val param: AppLinkParam,
    private val presenter: WorkSpacePresenter
) : MySubscriberOnNextListener<Any>() {
    override fun onNext(result: Any?) {
        (result as? AppLink)?.apply {
            this.appUuid = param.appUuid
        }
        // Any result that is not an AppLink reaches the view as null.
        presenter.view?.onAppLinkResult(result as? AppLink)
    }
}
