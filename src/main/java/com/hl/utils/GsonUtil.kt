/*
 * Shares one Gson instance and exposes static JSON helpers for Java callers.
 */
package com.hl.utils

import com.google.gson.Gson

object GsonUtil {

    /**
     * JvmName keeps this getter from clashing with getGson() on the JVM.
     */
    @get:JvmName("gson")
    val gson: Gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)
}
