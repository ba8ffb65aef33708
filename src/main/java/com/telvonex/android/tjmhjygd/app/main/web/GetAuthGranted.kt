package com.telvonex.android.tjmhjygd.app.main.web

import com.github.lzyzsd.jsbridge.CallBackFunction
import com.hl.arch.web.helpers.onSuccess

internal class GetAuthGranted(
    val function: CallBackFunction,
    val impl: QfySdkImpl,
    val handlerName: String,
) : (List<String>) -> Unit {
    /**
     * Reports success with no payload. The list argument is not read.
     */
    override fun invoke(grantedList: List<String>) {
        onSuccess(function)
        impl.logReturn(handlerName, "success")
    }
}
