/*
 * Empty presenter binding the about screen to AboutUsView, adding no behavior.
 */
package com.telvonex.android.tjmhjygd.app.main.main.mine.about

import com.telvonex.android.tjmhjygd.base.BasePresenter

class AboutUsPresenter : BasePresenter<AboutUsView>() {
}
