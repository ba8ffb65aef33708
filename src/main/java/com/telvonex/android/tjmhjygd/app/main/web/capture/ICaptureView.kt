/*
 * View contract for the capture screen that declares nothing beyond BaseView.
 */
package com.telvonex.android.tjmhjygd.app.main.web.capture

import com.prirevio.framework.base.BaseView

interface ICaptureView : BaseView {

}
