package com.telvonex.android.tjmhjygd.utils

import com.elvishew.xlog.XLog

/**
 * Trace log of screens and bridge calls, written through XLog (console and log file).
 */
object XBuglyLodUtils {

    fun d(msg: String) {
        XLog.d(msg)
    }
}
