/*
 * Turns a success flag and an optional payload into H5Return strings for the JS bridge. The
 * CallBackFunction extensions send the string straight to the callback, and the other functions
 * return it to the caller. Only isSuccess exactly true yields success, so a null flag takes the
 * fail path.
 */
package com.telvonex.android.tjmhjygd.utils.WebUniSdk

import com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean.LocationData
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.hl.arch.web.bean.H5Return

fun CallBackFunction.YMWebUniReturn(commonBean: WebUniCommonBean) {

    onCallBack(
        if (commonBean.isSuccess == true) H5Return.success(commonBean.value)
        else H5Return.fail(commonBean.value)
    )
}

fun CallBackFunction.YMWebUniReturn(isSuccess: Boolean) {

    onCallBack(
        if (isSuccess) H5Return.success()
        else H5Return.fail()
    )
}

fun YMBuildUniReturnData(commonBean: WebUniCommonBean): String {

    return if (commonBean.isSuccess == true) H5Return.success(commonBean.value)
    else H5Return.fail(commonBean.value)
}

fun YMBuildUniReturnData(isSuccess: Boolean): String {

    return if (isSuccess) H5Return.success()
    else H5Return.fail()
}

/**
 * Unlike YMBuildUniReturnData, success wraps the whole bean with its flag, and fail carries no
 * payload.
 */
fun YMWebUniReturn(commonBean: WebUniCommonBean): String {
    return if (commonBean.isSuccess == true) H5Return.success(commonBean)
    else H5Return.fail()
}


/**
 * Same rule for LocationData, where success sends the whole object.
 */
fun YMWebUniReturn(commonBean: LocationData): String {
    return if (commonBean.isSuccess == true) H5Return.success(commonBean)
    else H5Return.fail()
}
