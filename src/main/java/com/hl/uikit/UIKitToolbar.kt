/*
 * Routes navigation clicks to the activity found by unwrapping the view's context chain.
 */
package com.hl.uikit

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

/** Toolbar whose navigation (back) button goes back in the hosting activity. */
class UIKitToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    init {
        setNavigationOnClickListener { findActivity(getContext())?.onBackPressed() }
    }

    /**
     * Recurses through ContextWrapper layers, e.g. a ContextThemeWrapper around the activity, to
     * the first Activity. With none found it returns null, and the click does nothing.
     */
    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
