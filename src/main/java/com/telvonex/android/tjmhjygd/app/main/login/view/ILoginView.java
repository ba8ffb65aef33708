/*
 * Callbacks from LoginPresenter: the code-login result, plus the enter and refresh notifications
 * relayed from BaseCodePresenter hooks.
 */
package com.telvonex.android.tjmhjygd.app.main.login.view;

import com.telvonex.android.tjmhjygd.app.main.login.common.BaseCodeView;
import com.telvonex.android.tjmhjygd.app.main.login.entity.LoginResult;

public interface ILoginView extends BaseCodeView {

    void onCodeLoginResult(LoginResult result);

    void intoSuccess();

    void refreshSuccess();
}
