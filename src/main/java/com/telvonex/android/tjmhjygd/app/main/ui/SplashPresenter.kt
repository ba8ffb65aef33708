/*
 * Empty presenter tying the splash screen to BasePresenter with SplashView.
 */
package com.telvonex.android.tjmhjygd.app.main.ui

import com.telvonex.android.tjmhjygd.base.BasePresenter

class SplashPresenter:BasePresenter<SplashView>()
