package com.telvonex.android.tjmhjygd.utils

import com.google.gson.Gson

/**
 * Gson conversions used by the H5 and uni bridges.
 */
object JsonHelper {

    private val gson = Gson()

    fun toJson(obj: Any?): String = gson.toJson(obj)

    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)
}
