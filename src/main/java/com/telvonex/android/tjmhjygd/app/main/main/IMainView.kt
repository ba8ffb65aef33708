/*
 * View callbacks for the main screen, extending BaseUserView. It receives the uuid of the
 * enterprise to jump into, the enterprise list, and the unread message counts.
 */
package com.telvonex.android.tjmhjygd.app.main.main

import com.telvonex.android.tjmhjygd.app.main.base.BaseUserView
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseList
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.MessageCount

interface IMainView : BaseUserView {
    /**
     * 跳转
     * @param enterpriseUuid 跳转的企业id
     */
    fun intoSuccess(enterpriseUuid: String)

    /**
     * 企业列表返回
     */
    fun onEnterpriseResult(result: EnterpriseList)

    /**
     * 消息未读信息返回
     */
    fun onMessageCount(result: List<MessageCount>)
}
