package com.hl.arch.web.bean

import com.google.gson.Gson

/**
 * The JSON answer sent to the page through a bridge CallBackFunction: code 0 is success, -1 failure.
 */
class H5Return(val code: Int, val msg: String, val data: Any?) {

    companion object {
        private val gson = Gson()

        @JvmStatic
        @JvmOverloads
        fun success(data: Any? = null): String = gson.toJson(H5Return(0, "success", data))

        @JvmStatic
        @JvmOverloads
        fun fail(data: Any? = null): String = gson.toJson(H5Return(-1, "fail", data))
    }
}
