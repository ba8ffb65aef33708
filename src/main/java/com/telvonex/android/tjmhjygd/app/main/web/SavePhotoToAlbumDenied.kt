package com.telvonex.android.tjmhjygd.app.main.web

import com.github.lzyzsd.jsbridge.CallBackFunction
import com.hl.arch.web.helpers.onFail

internal class SavePhotoToAlbumDenied(
    val function: CallBackFunction,
    val impl: QfySdkImpl,
    val handlerName: String,
) : (List<String>) -> Unit {

    /**
     * Fails the JS call with a fixed storage-permission message and logs the same text.
     */
    override fun invoke(deniedList: List<String>) {
        onFail(function, "获取存储权限失败")
        impl.logReturn(handlerName, "获取存储权限失败")
    }

}
