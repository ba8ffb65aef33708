/*
 * Receives a broadcast carrying a callback key and a serialized result. It looks up the JsBridge
 * CallBackFunction stored under that key in CallBackFunctionDataStore and answers the web page
 * with an H5Return success or failure wrapping the result as JSON. It then removes the stored
 * entry.
 */
package com.hl.arch.web.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.hl.arch.web.bean.H5Return
import com.hl.arch.web.bean.NotifyCallBackFunctionData
import com.hl.utils.GsonUtil
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

/**
 * CallBackFunction事件处理广播接收者
 */
object CallBackFunctionHandlerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // The analytics hook runs before the action check, so every broadcast is reported,
        // including ones this receiver ignores.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent?.action == "com.hl.arch.ACTION_CALL_BACK") {
            // With no key extra, nothing is looked up or removed.
            intent.getStringExtra("com.hl.arch.ACTION_CALL_BACK_FUNCTION_KEY")?.let {
                val callBackFunction: CallBackFunction? = CallBackFunctionDataStore.getCallBackFunction(it)
                val notifyCallBackFunctionData = intent.getSerializableExtra("com.hl.arch.ACTION_CALL_BACK_DATA_KEY") as NotifyCallBackFunctionData
                // A null data payload becomes an empty string, so the page still receives a reply,
                // for example H5Return.fail("") when status is false.
                val resultStr = notifyCallBackFunctionData.data?.let { data -> GsonUtil.toJson(data) } ?: ""
                if (notifyCallBackFunctionData.status) {
                    callBackFunction?.onCallBack(H5Return.success(resultStr))
                } else {
                    callBackFunction?.onCallBack(H5Return.fail(resultStr))
                }
                // The entry is removed even when no callback was found for the key.
                CallBackFunctionDataStore.removeCallBackFunction(it)
            }
        }
    }
}
