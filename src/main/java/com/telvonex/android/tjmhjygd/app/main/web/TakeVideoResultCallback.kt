package com.telvonex.android.tjmhjygd.app.main.web

import android.content.Intent
import com.telvonex.android.tjmhjygd.app.main.web.capture.CaptureActivity
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.ChooseImageFile
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.ChooseVideoEntity
import com.telvonex.android.tjmhjygd.utils.JsonHelper
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.hl.arch.web.helpers.onSuccess
import com.hl.utils.activityResult.OnActivityResult
import java.io.File

class TakeVideoResultCallback(
    private val function: CallBackFunction,
    private val impl: QfySdkImpl
) : OnActivityResult {

    override fun onResultOk(data: Intent?) {

    }

    /**
     * Only CaptureActivity.RESULT_CODE produces a reply. OK and cancel results leave function
     * unanswered.
     */
    override fun onResultOther(resultCode: Int, data: Intent?) {
        if (CaptureActivity.RESULT_CODE == resultCode) {
            val file = data!!.getSerializableExtra(CaptureActivity.EXTRA_RESULT) as File
            val bean = ChooseVideoEntity()
            val path = file.path
            // file.length() reads the size on disk when the result arrives. It is 0 if the file
            // does not exist.
            bean.tempFile = ChooseImageFile(file.path, file.length(), file.name)
            bean.tempFilePath = path
            function.onSuccess(bean)
            impl.logReturn("takePic", JsonHelper.toJson(bean))
        }
    }

    override fun onResultCanceled(data: Intent?) {

    }
}
