package com.telvonex.android.tjmhjygd.app.main.web

import com.github.lzyzsd.jsbridge.CallBackFunction
import com.hl.arch.web.helpers.onFail

class ScanPermissionDenied(
    private val function: CallBackFunction,
    private val impl: QfySdkImpl,
    private val handlerName: String
) : (MutableList<String>) -> Unit {

    /**
     * The denied list is ignored; every denial sends the page the same camera-permission failure,
     * which is also logged.
     */
    override fun invoke(it: MutableList<String>) {
        function.onFail("获取相机权限失败")
        impl.logReturn(
            handlerName,
            "获取相机权限失败"
        )
    }
}
