package com.telvonex.android.tjmhjygd.app.main.web.receive

import com.github.lzyzsd.jsbridge.CallBackFunction
import com.hl.arch.web.receiver.CallBackFunctionDataStore

/**
 * The app's view of the bridge callback store; shares the library store, so a callback is answered
 * once whichever receiver gets the broadcast first.
 */
object MyCallBackFunctionDataStore {

    fun getCallBackFunction(key: String): CallBackFunction? = CallBackFunctionDataStore.getCallBackFunction(key)

    fun removeCallBackFunction(key: String) = CallBackFunctionDataStore.removeCallBackFunction(key)
}
