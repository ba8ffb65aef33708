/*
 * Callbacks from PwdLoginPresenter: the password-login result, plus the enter and refresh
 * notifications relayed after base handling.
 */
package com.telvonex.android.tjmhjygd.app.main.login.view;

import com.telvonex.android.tjmhjygd.app.main.login.common.BaseCodeView;
import com.telvonex.android.tjmhjygd.app.main.login.entity.LoginResult;

public interface IPwdLoginView extends BaseCodeView {

    void onLoginResult(LoginResult result);

    void intoSuccess();

    void refreshSuccess();

}
