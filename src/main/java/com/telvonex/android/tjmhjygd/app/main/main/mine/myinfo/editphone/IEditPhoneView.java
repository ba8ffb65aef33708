/*
 * Callbacks through which EditPhonePresenter tells a screen about image codes, sent SMS codes and
 * passed phone checks.
 */
package com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo.editphone;

import com.telvonex.android.tjmhjygd.app.main.login.entity.ImageCode;
import com.prirevio.framework.base.BaseView;

/**
 * View
 */
public interface IEditPhoneView extends BaseView {

    void onImageCodeResult(ImageCode data);

    void onSmsCodeResult();

    void checkPhoneResult();
}
