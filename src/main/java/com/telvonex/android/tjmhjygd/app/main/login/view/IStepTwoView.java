/*
 * Callbacks for a step that reports success and delivers a public key string.
 */
package com.telvonex.android.tjmhjygd.app.main.login.view;

import com.prirevio.framework.base.BaseView;

public interface IStepTwoView extends BaseView {

    void onSuccess();

    void onPublicKeySuccess(String data);

}
