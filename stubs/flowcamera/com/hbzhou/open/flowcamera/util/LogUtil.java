// Stand-in for FlowCamera's LogUtil (com.hbzhou.open.flowcamera): error logging to android.util.Log.
package com.hbzhou.open.flowcamera.util;

import android.util.Log;

public class LogUtil {

    public static void e(String msg) {
        Log.e("FlowCamera", msg);
    }
}
