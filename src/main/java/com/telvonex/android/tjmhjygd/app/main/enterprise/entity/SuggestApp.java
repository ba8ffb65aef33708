/*
 * One suggested app with its name, link, description and price, plus a selection flag. Its two
 * getters turn isSelected into drawable ids, so a row can be restyled just by flipping the flag
 * and rebinding.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.entity;

import com.telvonex.android.tjmhjygd.R;

import java.io.Serializable;

public class SuggestApp implements Serializable {

    public String appName;
    public String appUuid;
    public String appUrl;
    private String appUrlId;
    public String desc;
    public String price;
    /**
     * isSelected : false  false未选中  true 是选中
     */

    public boolean isSelected = false;

    /**
     * The selected background when isSelected is true, and the ordinary item background when it is
     * false.
     */
    public int getItemBg() {
        if (isSelected)
            return R.drawable.shape_item_app_selected_bg;
        return R.drawable.shape_item_enterprise_bg;
    }

    /**
     * Picks the checked or unchecked icon from the same flag as getItemBg, so the two always
     * agree.
     */
    public int getSelectedIcon() {
        if (isSelected)
            return R.drawable.ic_app_checked;
        return R.drawable.ic_app_unchecked;
    }
}
