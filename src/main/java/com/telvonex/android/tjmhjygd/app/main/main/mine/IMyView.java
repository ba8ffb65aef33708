/*
 * View contract for the "mine" screen; it adds nothing to BaseUserView.
 */
package com.telvonex.android.tjmhjygd.app.main.main.mine;

import com.telvonex.android.tjmhjygd.app.main.base.BaseUserView;

public interface IMyView extends BaseUserView {
}
