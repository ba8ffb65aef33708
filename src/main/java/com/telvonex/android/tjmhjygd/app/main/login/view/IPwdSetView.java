/*
 * Declares nothing beyond BaseCodeView and serves as PwdSetPresenter's view type.
 */
package com.telvonex.android.tjmhjygd.app.main.login.view;

import com.telvonex.android.tjmhjygd.app.main.login.common.BaseCodeView;

public interface IPwdSetView extends BaseCodeView {
}
