/*
 * Callback for a view that is told when an update request succeeds.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace.view;

import com.prirevio.framework.base.BaseView;

public interface AppEditorView extends BaseView {
    void onUpdateSuccess();
}
