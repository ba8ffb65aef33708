package com.telvonex.android.tjmhjygd.app.main.web

import android.util.Log
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.UploadFileEntity
import com.telvonex.android.tjmhjygd.utils.JsonHelper
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.hl.arch.web.helpers.onFail
import com.hl.arch.web.helpers.onSuccess
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener

class UploadFileNextListener(
    private val function: CallBackFunction,
    private val impl: QfySdkImpl
) : SubscriberOnNextListener<String>() {
    override fun onNext(dataBody: String) {
        Log.i("Thresh", "上传结束")
        // Any non-empty body counts as success. An empty body is still wrapped in
        // UploadFileEntity, so the page gets the same shape on failure.
        if (dataBody.isNotEmpty()) {
            var entity = UploadFileEntity(dataBody)
            impl.logReturn("uploadFie", JsonHelper.toJson(entity))
            function.onSuccess(entity)
        } else {
            var entity = UploadFileEntity(dataBody)
            impl.logReturn("uploadFie", JsonHelper.toJson(entity))
            function.onFail(entity)
        }
    }
}
