/*
 * Shows a short Toast with the given text from any Context.
 */
package com.hl.uikit

import android.content.Context
import android.widget.Toast

fun Context.toast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
