/*
 * Click throttling and visibility shorthands for views; unlike INVISIBLE, GONE also frees the
 * view's layout space.
 */
package com.hl.uikit

import android.os.SystemClock
import android.view.View

/** Click listener that drops a second click within 500 ms. */
fun View.onClick(block: (View) -> Unit) {
    // Captured once per onClick call, so each listener throttles on its own clock.
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 500L) {
            lastClickTime = now
            block(it)
        }
    }
}

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
