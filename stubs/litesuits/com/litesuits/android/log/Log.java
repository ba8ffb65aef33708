// Stand-in for LiteSuits' Log (com.litesuits.android.log): writes to android.util.Log.
package com.litesuits.android.log;

public class Log {

    public static int e(String tag, String msg) {
        return android.util.Log.e(tag, msg);
    }
}
