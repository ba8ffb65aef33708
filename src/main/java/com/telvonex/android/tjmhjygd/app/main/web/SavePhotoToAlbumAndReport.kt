package com.telvonex.android.tjmhjygd.app.main.web

import com.github.lzyzsd.jsbridge.CallBackFunction
import com.hl.arch.web.bean.SavePhotoToAlbumParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs SavePhotoToAlbumTask off the main thread (it may download the image); the task answers the page.
 */
internal suspend fun savePhotoToAlbumAndReport(
    param: SavePhotoToAlbumParam,
    impl: QfySdkImpl,
    function: CallBackFunction,
    handlerName: String,
) = withContext(Dispatchers.IO) {
    SavePhotoToAlbumTask(param, impl, function, handlerName).run()
}
