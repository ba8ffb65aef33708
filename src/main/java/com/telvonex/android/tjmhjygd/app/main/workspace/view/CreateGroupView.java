/*
 * Callback for a view that is told when a group create or rename succeeds.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace.view;

import com.prirevio.framework.base.BaseView;

public interface CreateGroupView extends BaseView {
    void onSuccess();
}
