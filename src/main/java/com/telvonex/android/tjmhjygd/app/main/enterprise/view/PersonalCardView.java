/*
 * Declares the single callback through which a presenter hands the screen the user's QR code data.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.view;

import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.UserQrcode;
import com.prirevio.framework.base.BaseView;

public interface PersonalCardView extends BaseView {
    void onUserQrcode(UserQrcode result);
}
