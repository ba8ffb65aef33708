/*
 * Callback the message-type screen implements to receive the loaded list of message types.
 */
package com.telvonex.android.tjmhjygd.app.main.main.message;

import com.telvonex.android.tjmhjygd.app.main.workspace.entity.MessageTypeListEntity;
import com.prirevio.framework.base.BaseView;

import java.util.List;

interface IMessageTypeView extends BaseView {
    void updateMessageTypeResult(List<MessageTypeListEntity> list);
}
