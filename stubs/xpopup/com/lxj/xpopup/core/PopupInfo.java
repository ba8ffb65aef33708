// Stand-in for XPopup's popup options (com.lxj.xpopup): the settings a popup reads while it is shown.
package com.lxj.xpopup.core;

public class PopupInfo {
    /** 0 means no maximum width was configured. */
    public int maxWidth;
    public boolean hasShadowBg = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean destroyOnDismiss;
}
