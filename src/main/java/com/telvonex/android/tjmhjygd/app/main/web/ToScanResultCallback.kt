package com.telvonex.android.tjmhjygd.app.main.web

import android.content.Intent
import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.ScanQRCodeReturn
import com.telvonex.android.tjmhjygd.utils.JsonHelper
import com.telvonex.android.tjmhjygd.utils.ScanMgr
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.hl.arch.web.helpers.onFail
import com.hl.arch.web.helpers.onSuccess
import com.hl.utils.activityResult.OnActivityResult

class ToScanResultCallback(private val function: CallBackFunction, private val impl: QfySdkImpl) :
    OnActivityResult {

    override fun onResultOk(data: Intent?) {
        // Only a missing intent fails. A present intent without codedContent still succeeds, with
        // null content.
        if (data == null) {
            function.onFail()
            impl.logReturn("scanQRCode", "获取扫码结果失败")
        } else {
            val result = data.getStringExtra(ScanMgr.CODED_CONTENT)
            function.onSuccess(ScanQRCodeReturn(result))
            impl.logReturn("scanQRCode", JsonHelper.toJson(ScanQRCodeReturn(result)))
        }
    }
}
