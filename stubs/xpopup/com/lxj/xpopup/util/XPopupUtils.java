// Stand-in for XPopup's XPopupUtils (com.lxj.xpopup): screen measures used to size popups.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    /** The width of the app's display in pixels. */
    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
