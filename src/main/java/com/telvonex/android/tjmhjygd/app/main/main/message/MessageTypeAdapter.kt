package com.telvonex.android.tjmhjygd.app.main.main.message

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.MessageTypeListEntity
import com.hl.uikit.visibleOrGone
import com.prirevio.framework.utils.GlideUtil
import com.prirevio.framework.utils.StringUtils
import com.prirevio.framework.view.recyclerview.BaseRVAdapter
import com.prirevio.framework.view.recyclerview.BaseViewHolder

/**
 * Shows one row per message type, with a badge for its unread count.
 */
class MessageTypeAdapter(context: Context, dataList: List<MessageTypeListEntity>) :
    BaseRVAdapter<MessageTypeListEntity>(context, dataList) {
    override fun getLayoutId(): Int {
        return R.layout.item_message_type
    }

    override fun bindData(holder: BaseViewHolder, data: MessageTypeListEntity, poi: Int) {

        holder.setText(R.id.tvName, data.appName)
        holder.setText(R.id.tvContent, data.latestMsgContent)
        holder.setText(R.id.tvTime, data.latestMsgTime)
        if (StringUtils.isNotEmpty(data.msgCount)) {
            // A non-empty msgCount must be decimal digits, or parseInt throws. For example, "120"
            // shows "99+" and "7" shows "7".
            val count: Int = Integer.parseInt(data.msgCount)
            if (count > 99) {
                holder.setText(R.id.tvCount, "99+")
            } else {
                holder.setText(R.id.tvCount, data.msgCount)
            }
        }
        // The badge is hidden only when msgCount is null or exactly "0".
        holder.getView<View>(R.id.tvCount).visibleOrGone(data.msgCount != null && data.msgCount != "0")
        GlideUtil.load(mContext, data.appIcon, holder.getView<ImageView>(R.id.rivImg), R.drawable.app_logo)
    }
}
