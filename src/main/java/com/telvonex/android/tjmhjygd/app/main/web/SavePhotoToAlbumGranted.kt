package com.telvonex.android.tjmhjygd.app.main.web

import androidx.lifecycle.lifecycleScope
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.hl.arch.web.bean.SavePhotoToAlbumParam
import kotlinx.coroutines.launch

class SavePhotoToAlbumGranted(
    private val impl: QfySdkImpl,
    private val savePhotoToAlbumParam: SavePhotoToAlbumParam,
    private val function: CallBackFunction,
    private val handlerName: String
) : (MutableList<String>) -> Unit {

    override fun invoke(it: MutableList<String>) {
        // Launched in the attached activity's lifecycleScope, so the save and its report are
        // cancelled if that activity is destroyed.
        impl.attachActivity.lifecycleScope.launch {
            savePhotoToAlbumAndReport(savePhotoToAlbumParam, impl, function, handlerName)
        }
    }
}
