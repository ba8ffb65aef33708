/*
 * Loads an image from a URL into an ImageView through Glide, which ties the request to the
 * lifecycle of the given context; the second form also shows a resource while loading and on
 * failure.
 */
package com.prirevio.framework.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * placeHolderId is shown while loading and when the load fails.
     */
    public static void load(Context context, String url, ImageView imageView, int placeHolderId) {
        Glide.with(context).load(url).placeholder(placeHolderId).error(placeHolderId).into(imageView);
    }
}
