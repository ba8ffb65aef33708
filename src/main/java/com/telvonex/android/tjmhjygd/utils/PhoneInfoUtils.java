package com.telvonex.android.tjmhjygd.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Device facts sent with the login device record.
 */
public class PhoneInfoUtils {

    /**
     * Screen size in pixels as "width*height".
     */
    public static String getDisplay(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    public static String getBrand() {
        return Build.BRAND;
    }
}
