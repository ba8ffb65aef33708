/*
 * Thin Glide wrappers that load any model Glide accepts into an ImageView, optionally with a
 * placeholder given as a resource id or a Drawable.
 */
package com.hl.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/** Loads a url, file path, uri or resource id into an ImageView with Glide. */
object GlideUtil {

    @JvmStatic
    fun load(context: Context, model: Any?, imageView: ImageView) {
        // Glide.with(context) ties the request to that context, so with an Activity context,
        // loading stops when the activity is destroyed.
        Glide.with(context).load(model).into(imageView)
    }

    @JvmStatic
    fun load(context: Context, model: Any?, imageView: ImageView, @DrawableRes placeholder: Int) {
        Glide.with(context).load(model).placeholder(placeholder).into(imageView)
    }

    @JvmStatic
    fun load(context: Context, model: Any?, imageView: ImageView, placeholder: Drawable?) {
        Glide.with(context).load(model).placeholder(placeholder).into(imageView)
    }
}
