/*
 * Presenter for the "mine" screen; its behaviour comes entirely from BaseUserPresenter.
 */
package com.telvonex.android.tjmhjygd.app.main.main.mine;

import com.telvonex.android.tjmhjygd.app.main.base.BaseUserPresenter;

public class MyPresenter extends BaseUserPresenter<IMyView> {

}
