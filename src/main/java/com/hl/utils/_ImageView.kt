/*
 * Tints an image view with one colour in every state through ImageViewCompat.
 */
package com.hl.utils

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat

/** Tints the image with [color]. */
fun ImageView.setColor(@ColorInt color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}
