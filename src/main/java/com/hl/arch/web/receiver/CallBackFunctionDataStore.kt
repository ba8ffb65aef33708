package com.hl.arch.web.receiver

import com.github.lzyzsd.jsbridge.CallBackFunction
import java.util.concurrent.ConcurrentHashMap

/**
 * Bridge callbacks waiting for an asynchronous answer, by key; answered by CallBackFunctionHandlerReceiver.
 */
object CallBackFunctionDataStore {
    private val functions = ConcurrentHashMap<String, CallBackFunction>()

    fun putCallBackFunction(key: String, function: CallBackFunction) {
        functions[key] = function
    }

    fun getCallBackFunction(key: String): CallBackFunction? = functions[key]

    fun removeCallBackFunction(key: String) {
        functions.remove(key)
    }
}
