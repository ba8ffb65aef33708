/*
 * Extensions that read a color or a pixel size from resources through a Context, View or Fragment,
 * each delegating to the Context form. The JvmName top-level forms give Java callers a plain
 * static call.
 */
package com.hl.arch.utils

import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

@ColorInt
fun Context.getColorByRes(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

@ColorInt
fun View.getColorByRes(@ColorRes id: Int): Int = context.getColorByRes(id)

/**
 * requireContext throws when the fragment is not attached.
 */
@ColorInt
fun Fragment.getColorByRes(@ColorRes id: Int): Int = requireContext().getColorByRes(id)

@ColorInt
@JvmName("getColorByResOf")
fun getColorByRes(context: Context, @ColorRes id: Int): Int = context.getColorByRes(id)

/** The dimension in whole pixels. */
fun Context.getPxByRes(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

/**
 * getDimensionPixelSize rounds the dimension, and a non-zero size never becomes 0 px.
 */
fun View.getPxByRes(@DimenRes id: Int): Int = context.getPxByRes(id)

fun Fragment.getPxByRes(@DimenRes id: Int): Int = requireContext().getPxByRes(id)

@JvmName("getPxByResOf")
fun getPxByRes(context: Context, @DimenRes id: Int): Int = context.getPxByRes(id)
