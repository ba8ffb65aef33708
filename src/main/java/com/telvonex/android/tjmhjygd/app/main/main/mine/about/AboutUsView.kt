/*
 * Marker view contract for the about screen, adding nothing to BaseView.
 */
package com.telvonex.android.tjmhjygd.app.main.main.mine.about

import com.prirevio.framework.base.BaseView

interface AboutUsView : BaseView {

}
