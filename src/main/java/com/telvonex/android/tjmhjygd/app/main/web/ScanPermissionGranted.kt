package com.telvonex.android.tjmhjygd.app.main.web

import com.github.lzyzsd.jsbridge.CallBackFunction

class ScanPermissionGranted(
    private val impl: QfySdkImpl,
    private val function: CallBackFunction
) : (MutableList<String>) -> Unit {

    /**
     * Ignores the granted list and passes function on to toScan.
     */
    override fun invoke(it: MutableList<String>) {
        impl.toScan(function)
    }
}
