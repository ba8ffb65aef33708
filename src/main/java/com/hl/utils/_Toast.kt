/*
 * Shows short error toasts from a context or a fragment.
 */
package com.hl.utils

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Short toast for an error message. */
fun showShortError(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun showShortError(fragment: Fragment, message: String) {
    // A fragment not attached to a context shows no toast.
    fragment.context?.let { showShortError(it, message) }
}
