package com.hl.arch.web.helpers

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * Key-value data shared between the pages and native code, kept in SharedPreferences.
 */
object H5DataHelper {
    private val sp by lazy { Utils.getApp().getSharedPreferences("h5_data", Context.MODE_PRIVATE) }

    @JvmStatic
    fun putData(key: String, value: String?) {
        sp.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getData(key: String): String? = sp.getString(key, null)
}
