// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup): a popup whose content sits in the
// middle of the screen, no wider than getMaxWidth() when that is set.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
