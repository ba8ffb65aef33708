/*
 * Passes a common SDK callback back to the web page: the received WebUniCommonBean goes to the
 * JsBridge callback through YMWebUniReturn, and the reply is logged under the handler name.
 */
package com.telvonex.android.tjmhjygd.app.main.web

import com.telvonex.android.tjmhjygd.utils.JsonHelper
import com.telvonex.android.tjmhjygd.utils.WebUniSdk.WebUniCommonBean
import com.telvonex.android.tjmhjygd.utils.WebUniSdk.WebUniSdkCallBackListener
import com.telvonex.android.tjmhjygd.utils.WebUniSdk.YMWebUniReturn
import com.github.lzyzsd.jsbridge.CallBackFunction

class LoginCallBackListener(
    private val function: CallBackFunction,
    private val impl: QfySdkImpl,
    private val handlerName: String,
) : WebUniSdkCallBackListener {

    override fun onCommonCallBack(commonBean: WebUniCommonBean) {
        function.YMWebUniReturn(commonBean)
        // Serializes Unit, not commonBean, so this log entry does not hold the bean's contents.
        impl.logReturn(handlerName, JsonHelper.toJson(Unit))
    }
}
