package com.telvonex.android.tjmhjygd.common

/**
 * Callback carried by an EventMessage; the receiver of the event answers through it.
 */
fun interface EventCallback {
    fun onCallbackData(obj: Any?)
}
