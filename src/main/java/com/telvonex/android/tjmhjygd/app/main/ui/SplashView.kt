/*
 * Marker view interface for the splash screen, adding nothing to BaseView.
 */
package com.telvonex.android.tjmhjygd.app.main.ui

import com.prirevio.framework.base.BaseView

interface SplashView:BaseView
