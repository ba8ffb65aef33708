/*
 * Adds nothing to BaseCodePresenter, so the password-setting screen gets all its behaviour from
 * that base class.
 */
package com.telvonex.android.tjmhjygd.app.main.login.presenter;

import com.telvonex.android.tjmhjygd.app.main.login.common.BaseCodePresenter;
import com.telvonex.android.tjmhjygd.app.main.login.view.IPwdSetView;

public class PwdSetPresenter extends BaseCodePresenter<IPwdSetView> {
}
