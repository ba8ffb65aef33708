package com.telvonex.android.tjmhjygd.app.main.web

import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.RequestEntity
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.UploadFileEntity
import com.telvonex.android.tjmhjygd.utils.JsonHelper
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.hl.arch.web.helpers.onFail
import com.hl.arch.web.helpers.onSuccess
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener

/**
 * 网络请求结果回调
 */
class RequestNextListener(
    private val impl: QfySdkImpl,
    private val function: CallBackFunction,
    private val handlerName: String,
) : SubscriberOnNextListener<RequestEntity>() {

    override fun onNext(t: RequestEntity) {
        // Results arriving once the activity is finishing or destroyed are dropped, and their
        // requestMap entry stays.
        if (!impl.attachActivity.isDestroyed && !impl.attachActivity.isFinishing) {
            // The pending entry is removed before the status check, so it is cleared on both
            // success and failure.
            QfySdkImpl.requestMap.remove(t.key)
            if (t.code != 200) {
                impl.logReturn(handlerName, JsonHelper.toJson("网络请求失败"))
                onFail(function, "网络请求失败")
                return
            }
            // A null body becomes an empty string, so a 200 always answers with an
            // UploadFileEntity.
            val data = t.data ?: ""
            UploadFileEntity(data).apply {
                impl.logReturn(handlerName, JsonHelper.toJson(this))
                onSuccess(function, this)
            }
        }
    }
}
