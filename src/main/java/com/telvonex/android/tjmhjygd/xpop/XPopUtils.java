/*
 * Shows any XPopup view with fixed options: no lift above the keyboard, no dragging, and
 * destruction on dismiss.
 */
package com.telvonex.android.tjmhjygd.xpop;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class XPopUtils {

    public static void showPop(Context mContext, BasePopupView popupView) {
        // Defaults to letting back presses and outside touches dismiss the popup.
        showPop(mContext, popupView, true);
    }

    /**
     * isTouch controls back-press and outside-touch dismissal together; they cannot be set
     * separately here.
     */
    public static void showPop(Context mContext, BasePopupView popupView, boolean isTouch) {
        new XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(isTouch)
                .dismissOnTouchOutside(isTouch)
                .asCustom(popupView).show();
    }
}
