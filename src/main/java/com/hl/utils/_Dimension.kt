package com.hl.utils

import android.content.res.Resources
import android.util.TypedValue

/** dp to px, as Float. */
val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/** dp to px, rounded to Int. */
@get:JvmName("dpInt")
val Int.dpInt: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun getDpInt(dp: Int): Int = dp.dpInt

@JvmName("intGetDpInt")
fun Int.getDpInt(): Int = dpInt
