/*
 * Formats epoch-millisecond times and the current time as text, in the device's default locale and
 * time zone; each call builds its own SimpleDateFormat, so no formatter is shared between threads.
 */
package com.prirevio.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * A time in milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDetailTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }

    public static String getNowTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
