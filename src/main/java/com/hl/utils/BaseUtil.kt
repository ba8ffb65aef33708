package com.hl.utils

import android.app.Application
import com.blankj.utilcode.util.Utils

object BaseUtil {

    /** The running Application (utilcode finds it itself, no init needed). */
    @get:JvmName("app")
    val app: Application
        get() = Utils.getApp()

    @JvmStatic
    fun getApp(): Application = app
}
