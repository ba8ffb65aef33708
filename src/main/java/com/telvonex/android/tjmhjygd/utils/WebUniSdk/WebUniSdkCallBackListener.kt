package com.telvonex.android.tjmhjygd.utils.WebUniSdk

import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.LocationData

/**
 * Answers of the asynchronous WebUniSdk calls; each caller overrides the one it waits for.
 */
interface WebUniSdkCallBackListener {

    fun onCommonCallBack(commonBean: WebUniCommonBean) {}

    fun onLocationCallBack(locationData: LocationData) {}
}
