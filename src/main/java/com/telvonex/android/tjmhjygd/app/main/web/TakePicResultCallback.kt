package com.telvonex.android.tjmhjygd.app.main.web

import android.content.Intent
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.ChooseImageEntity
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.ChooseImageFile
import com.telvonex.android.tjmhjygd.mediapicker.PickerActivity
import com.telvonex.android.tjmhjygd.mediapicker.entity.Media
import com.telvonex.android.tjmhjygd.utils.JsonHelper
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.hl.arch.web.helpers.onSuccess
import com.hl.utils.activityResult.OnActivityResult

class TakePicResultCallback(
    private val function: CallBackFunction,
    private val impl: QfySdkImpl
) : OnActivityResult {

    /**
     * Empty: a plain OK or cancel never answers function. Only the custom result code in
     * onResultOther replies.
     */
    override fun onResultOk(data: Intent?) {

    }

    override fun onResultOther(resultCode: Int, data: Intent?) {
        // result code delivered together with the selected media
        if (PickerActivity.RESULT_CODE == resultCode) {
            val medias = data!!.getParcelableArrayListExtra<Media>(PickerActivity.EXTRA_RESULT)
            val bean = ChooseImageEntity()
            val list = mutableListOf<String>()
            val files = mutableListOf<ChooseImageFile>()
            // A null media list still reports success, with both lists empty.
            medias?.forEach { media ->
                val filePath = media.path
                list.add(filePath)
                // tempFilePaths and tempFiles stay index-aligned, with one entry per media in
                // picker order.
                files.add(ChooseImageFile(media.path, media.size, media.name))
            }
            bean.tempFiles = files
            bean.tempFilePaths = list
            function.onSuccess(bean)
            impl.logReturn("takePic", JsonHelper.toJson(bean))
        }
    }

    override fun onResultCanceled(data: Intent?) {

    }
}
