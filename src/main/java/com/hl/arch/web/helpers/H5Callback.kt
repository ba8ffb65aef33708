/*
 * Answers a JS-bridge call with JSON from H5Return.success or fail. The extension forms need their
 * own JvmNames because their JVM signatures equal the top-level ones.
 */
package com.hl.arch.web.helpers

import com.github.lzyzsd.jsbridge.CallBackFunction
import com.hl.arch.web.bean.H5Return

fun onSuccess(function: CallBackFunction, data: Any? = null) {
    function.onCallBack(H5Return.success(data))
}

fun onFail(function: CallBackFunction, data: Any? = null) {
    function.onCallBack(H5Return.fail(data))
}

@JvmName("onSuccessExt")
fun CallBackFunction.onSuccess(data: Any? = null) = onSuccess(this, data)

@JvmName("onFailExt")
fun CallBackFunction.onFail(data: Any? = null) = onFail(this, data)
