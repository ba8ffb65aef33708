/*
 * Keeps a persisted set of part keys that still have data waiting to be uploaded, and builds a
 * reminder message from that set. The set is stored in shared preferences as one JSON string
 * array. update reads the stored value, adds or removes one key, writes the set back, and logs the
 * result of checkUpdate. checkUpdate parses the same stored value again, so it always reflects the
 * most recent write.
 */
package com.telvonex.android.tjmhjygd.app.main

import android.content.Context
import com.telvonex.android.tjmhjygd.common.MyApplication
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class OffLineHelper {

    fun update(partKey: String, isUpload: Boolean) {
        // A missing preference and an unavailable context both give an empty string, which skips
        // parsing and starts from an empty set.
        var localStr = getOffLineSp() ?: ""
        val set = mutableSetOf<String>()
        if (localStr.isNotEmpty()) {
            // Because the target is a set, marking the same key as pending twice still leaves only
            // one entry.
            set.apply { addAll(Gson().fromJson(localStr, object : TypeToken<Set<String>>() {}.type)) }
        }
        if (isUpload) {
            set.add(partKey)
            XLog.d("【${partKey}】数据库存在待上传数据")

        } else {
            set.remove(partKey)
            XLog.d("【${partKey}】数据库没有待上传数据，清除待上传标识")
        }
        setOffLineSp(Gson().toJson(set))
        XLog.d("【${partKey}】离线数据检查：${getOffLineSp()}")
        XLog.d(checkUpdate())
    }

    fun checkUpdate(): String? {
        var localStr = getOffLineSp() ?: ""
        val set = mutableSetOf<String>()
        if (localStr.isNotEmpty()) {
            set.apply { addAll(Gson().fromJson(localStr, object : TypeToken<Set<String>>() {}.type)) }
        }
        // Example: a stored value of ["a"] gives the message that names a, and ["a","b"] gives the
        // generic message.
        if (set.isEmpty()) {
            return null
        } else if (set.size == 1) {
            return "辛苦啦!您还有${set.elementAt(0)}数据尚未上传，请及时上传哦"
        }

        return "辛苦啦!您还有数据尚未上传，请及时上传哦"
    }

    private fun setOffLineSp(value: String): Boolean {
        var editor = MyApplication.instance?.baseContext?.getSharedPreferences(SP_OFFLINE_DATA, Context.MODE_MULTI_PROCESS)?.edit()
        editor?.run {
            this.putString(SP_OFFLINE_KEY, value)
            // commit writes synchronously and returns whether the write succeeded. false is also
            // returned when no context is available.
            return commit()
        }
        return false
    }

    fun getOffLineSp(defValue: Any? = null): String? {
        val sharedPreferences = MyApplication.instance?.baseContext?.getSharedPreferences(SP_OFFLINE_DATA, Context.MODE_MULTI_PROCESS)
        return if (sharedPreferences != null) sharedPreferences.getString(SP_OFFLINE_KEY, defValue as String?) else ""
    }


    companion object {
        /**
         * The instance is created on first access, without synchronisation.
         */
        val instance: OffLineHelper by lazy(LazyThreadSafetyMode.NONE) {
            OffLineHelper()
        }
        const val SP_OFFLINE_DATA = "SP_OFFLINE_DATA"
        const val SP_OFFLINE_KEY = "SP_OFFLINE_KEY"
    }
}
