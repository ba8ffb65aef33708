/*
 * Callbacks the detail presenter uses to hand back a loaded message page, with its refresh flag,
 * or a mark-read success.
 */
package com.telvonex.android.tjmhjygd.app.main.main.message;

import com.telvonex.android.tjmhjygd.app.main.workspace.entity.MessageDetailListEntity;
import com.prirevio.framework.base.BaseView;

interface IMessageDetailView extends BaseView {
    void updateMessageDetailResult(boolean isRefresh, MessageDetailListEntity messageDetailListEntity);
    void updateDoReadSuccess();
}
