package com.prirevio.framework.utils.android;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.prirevio.framework.BaseApplication;

/**
 * Toasts on the application context; a call from another thread is posted to the main thread.
 */
public class ToastUtils {

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        Runnable toast = () -> Toast.makeText(BaseApplication.getContext(), msg, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }
}
