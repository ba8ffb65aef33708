/*
 * Stores and reads single typed values in SharedPreferences files opened through the application
 * context; the instance methods always use FILE_NAME, while the static methods take a file name.
 * Both routes end in getValue or setValue, which branch on the runtime type: Integer, Boolean,
 * Float and Long use their own accessors, and any other value, null included, goes through the
 * String accessor via toString().
 */
package com.prirevio.framework.utils.android;

import android.content.Context;
import android.content.SharedPreferences;

import com.prirevio.framework.BaseApplication;

/**
 * Reads and writes String, Integer, Boolean, Float and Long values; the type of the default value
 * (or of the value written) picks the accessor. getInstance() works on the default file.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferencesUtils instance;

    private SharedPreferencesUtils() {
    }

    /**
     * synchronized so two threads calling at once cannot each create an instance; the object holds
     * no state of its own.
     */
    public static synchronized SharedPreferencesUtils getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesUtils();
        }
        return instance;
    }

    public Object get(String key, Object defaultObject) {
        return getValue(getPreferences(FILE_NAME), key, defaultObject);
    }

    public boolean set(String key, Object object) {
        return setValue(getPreferences(FILE_NAME), key, object);
    }

    public static Object getParam(String fileName, String key, Object defaultObject) {
        return getValue(getPreferences(fileName), key, defaultObject);
    }

    public static boolean setParam(String fileName, String key, Object object) {
        return setValue(getPreferences(fileName), key, object);
    }

    private static SharedPreferences getPreferences(String fileName) {
        // MODE_PRIVATE makes the file readable only by this app; the file is created on the first
        // write if it does not exist yet.
        return BaseApplication.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    private static Object getValue(SharedPreferences sp, String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            // The stored type must match the default's type: reading a key saved as a String with
            // an Integer default throws ClassCastException from SharedPreferences.
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A Double or any other unlisted type falls through to here, so a value written as 1.5
        // (Double) is stored and read back as the text "1.5".
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    private static boolean setValue(SharedPreferences sp, String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Putting a null string removes the key under SharedPreferences rules.
            editor.putString(key, object == null ? null : object.toString());
        }
        // commit writes synchronously and returns whether the write reached storage, blocking the
        // calling thread until then.
        return editor.commit();
    }
}
