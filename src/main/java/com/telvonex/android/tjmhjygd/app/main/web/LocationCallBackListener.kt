/*
 * Turns a location result from the WebUniSdk callback into a reply on the JsBridge callback, then
 * logs the returned data through QfySdkImpl.logReturn under the handler name.
 */
package com.telvonex.android.tjmhjygd.app.main.web

import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.LocationData
import com.telvonex.android.tjmhjygd.utils.JsonHelper
import com.telvonex.android.tjmhjygd.utils.WebUniSdk.WebUniSdkCallBackListener
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.hl.arch.web.helpers.onFail
import com.hl.arch.web.helpers.onSuccess

class LocationCallBackListener(
    private val function: CallBackFunction,
    private val impl: QfySdkImpl,
    private val handlerName: String,
) : WebUniSdkCallBackListener {

    override fun onLocationCallBack(locationData: LocationData) {
        // A null isSuccess counts as failure, because it is compared with true. Both paths log the
        // same serialized LocationData.
        if (locationData.isSuccess == true) {
            onSuccess(function, locationData)
            impl.logReturn(handlerName, JsonHelper.toJson(locationData))
        } else {
            onFail(function, locationData)
            impl.logReturn(handlerName, JsonHelper.toJson(locationData))
        }
    }
}
