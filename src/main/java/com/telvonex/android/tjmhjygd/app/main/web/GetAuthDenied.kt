package com.telvonex.android.tjmhjygd.app.main.web

import com.github.lzyzsd.jsbridge.CallBackFunction
import com.hl.arch.web.helpers.onFail

internal class GetAuthDenied(
    val function: CallBackFunction,
    val impl: QfySdkImpl,
    val handlerName: String,
) : (List<String>) -> Unit {
    /**
     * Reports failure with no payload and ignores the denied list.
     */
    override fun invoke(deniedList: List<String>) {
        onFail(function)
        impl.logReturn(handlerName, "fail")
    }

}
