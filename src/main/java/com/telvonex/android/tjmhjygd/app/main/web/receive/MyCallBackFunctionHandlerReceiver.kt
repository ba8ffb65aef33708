/*
 * Replies to pending JavaScript-bridge callbacks when an ACTION_CALL_BACK broadcast arrives. The
 * intent's key finds the stored CallBackFunction in MyCallBackFunctionDataStore. Its
 * NotifyCallBackFunctionData status picks a success or failure H5Return. The entry is then
 * removed, so each key is answered at most once.
 */
package com.telvonex.android.tjmhjygd.app.main.web.receive

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.hl.arch.web.bean.H5Return
import com.hl.arch.web.bean.NotifyCallBackFunctionData
import com.hl.utils.GsonUtil
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

object MyCallBackFunctionHandlerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if ("com.hl.arch.ACTION_CALL_BACK" == intent?.action) {
            intent?.let { received ->
                val key = received.getStringExtra("com.hl.arch.ACTION_CALL_BACK_FUNCTION_KEY")
                key?.let {
                    val callBackFunction: CallBackFunction? = MyCallBackFunctionDataStore.getCallBackFunction(key)
                    val callBackData = received.getSerializableExtra("com.hl.arch.ACTION_CALL_BACK_DATA_KEY") as NotifyCallBackFunctionData
                    // A null payload is sent as an empty string rather than JSON, so data = null
                    // with status false sends H5Return.fail("").
                    val s = callBackData.data?.let { GsonUtil.toJson(it) } ?: ""
                    if (callBackData.status) {
                        callBackFunction?.onCallBack(H5Return.success(s))
                    } else {
                        callBackFunction?.onCallBack(H5Return.fail(s))
                    }
                    MyCallBackFunctionDataStore.removeCallBackFunction(key)
                }
            }
        }
    }
}
