package com.telvonex.android.tjmhjygd.app.main.web

import android.content.Intent

import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.ChooseImageEntity
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.ChooseImageFile
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.ChooseVideoEntity
import com.telvonex.android.tjmhjygd.mediapicker.PickerActivity
import com.telvonex.android.tjmhjygd.mediapicker.entity.Media
import com.telvonex.android.tjmhjygd.utils.JsonHelper
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.hl.arch.web.helpers.onSuccess
import com.hl.utils.activityResult.OnActivityResult

/**
 * Converts the media picker result into the JS callback payload: a video entity when isVideo is
 * set, otherwise an image entity.
 */
internal class ChooseResResultCallback(
    private val function: CallBackFunction,
    private val isVideo: Boolean,
    private val impl: QfySdkImpl,
) : OnActivityResult {
    /**
     * Cancel and plain OK results are ignored. Only the picker's own result code produces a
     * response.
     */
    override fun onResultCanceled(data: Intent?) {}
    override fun onResultOk(data: Intent?) {}
    override fun onResultOther(resultCode: Int, data: Intent?) {
        // Result code delivered by the media picker when a selection was made
        if (resultCode == PickerActivity.RESULT_CODE) {
            // Throws if this result code arrives with a null Intent. A null list leaves every
            // collection empty.
            val datas = data!!.getParcelableArrayListExtra<Media>(PickerActivity.EXTRA_RESULT)
            val chooseImageEntity = ChooseImageEntity()
            val chooseFiles = ArrayList<String>()
            val chooseImageFiles = ArrayList<ChooseImageFile>()
            var chooseVideoEntity = ChooseVideoEntity()
            datas?.forEach {
                chooseFiles.add(it.path)
                chooseImageFiles.add(ChooseImageFile(it.path, it.size, it.name))
                // Each item overwrites the video fields, so the video entity holds only the last
                // selected item.
                chooseVideoEntity.tempFilePath = it.path
                chooseVideoEntity.tempFile = ChooseImageFile(it.path, it.size, it.name)
            }
            chooseImageEntity.tempFiles = chooseImageFiles
            chooseImageEntity.tempFilePaths = chooseFiles
            onSuccess(function, if (isVideo) chooseVideoEntity else chooseImageEntity)
            impl.logReturn(
                "chooseRes",
                "isVideo == $isVideo ${if (isVideo) JsonHelper.toJson(chooseVideoEntity) else JsonHelper.toJson(
                    chooseImageEntity
                )}"
            )
        }
    }
}
