/*
 * Receives one success signal once either SMS-code check in StepOnePresenter passes.
 */
package com.telvonex.android.tjmhjygd.app.main.login.view;

import com.telvonex.android.tjmhjygd.app.main.login.common.BaseCodeView;

public interface IStepOneView extends BaseCodeView {

    void checkSuccess();
}
