/*
 * Lets callers register listeners for the content scrim's shown state. Every setScrimsShown call
 * still reaches the superclass, but listeners run, in registration order, only when the value
 * differs from the last one recorded here.
 */
package com.hl.uikit

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

/** CollapsingToolbarLayout that reports when its content scrim is shown or hidden. */
class UIKitCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    interface OnScrimsListener {
        fun onScrimsStateChange(shown: Boolean)
    }

    private val scrimsListeners = mutableListOf<OnScrimsListener>()
    /**
     * Starts false, so an early setScrimsShown(false) notifies nobody.
     */
    private var scrimsShown = false

    fun addOnScrimsListener(listener: OnScrimsListener) {
        // There is no duplicate check, so a listener added twice is called twice.
        scrimsListeners.add(listener)
    }

    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        super.setScrimsShown(shown, animate)
        if (scrimsShown != shown) {
            scrimsShown = shown
            scrimsListeners.forEach { it.onScrimsStateChange(shown) }
        }
    }
}
