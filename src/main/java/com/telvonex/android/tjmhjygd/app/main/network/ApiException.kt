/*
 * Carries an error code plus an optional payload that is stored untyped and read back through an
 * unchecked cast.
 */
package com.telvonex.android.tjmhjygd.app.main.network

class ApiException(val code: Int, message: String) : Exception(message) {

    @JvmField
    var data: Any? = null

    fun <T> setData(data: T) {
        this.data = data
    }
    fun <T> getData(): T {
        return data as T
    }
}
