/*
 * Presenter for the capture screen that adds nothing to BasePresenter.
 */
package com.telvonex.android.tjmhjygd.app.main.web.capture

import com.telvonex.android.tjmhjygd.base.BasePresenter

class CapturePresenter : BasePresenter<ICaptureView>() {
}
