/*
 * Draws each message row: title, time and content text, plus an unread dot driven by the item's
 * status. The base adapter supplies the holder and calls bindData for each position, using the
 * layout from getLayoutId.
 */
package com.telvonex.android.tjmhjygd.app.main.main.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.MessageDetailListEntity;
import com.prirevio.framework.utils.StringUtils;
import com.prirevio.framework.view.recyclerview.BaseRVAdapter;
import com.prirevio.framework.view.recyclerview.BaseViewHolder;

import java.util.List;

public class MessageDetailAdapter extends BaseRVAdapter<MessageDetailListEntity.MessageDetailListBean> {

    public MessageDetailAdapter(Context context, List<MessageDetailListEntity.MessageDetailListBean> list) {
        super(context, list);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final MessageDetailListEntity.MessageDetailListBean bean, int position) {


        // Views are looked up by id on every bind, so these ids must exist in item_message_detail.
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);
        TextView tvDesc = (TextView) holder.getView(R.id.tv_desc);
        View viewPoint = (View) holder.getView(R.id.view_point);

        // 标题
        tvTitle.setText(StringUtils.nullToBar(bean.getTitle()));
        // 发布时间
        tvDate.setText(StringUtils.nullToBar(bean.getCreateTime()));

        // Every text field is set on each bind, so a recycled row never keeps a previous message's
        // text.
        tvDesc.setText(StringUtils.nullToBar(bean.getContent()));

        // 0未读 1已读
        if ("1".equals(bean.getStatus())) {
            // Only status "1" hides the dot; null or any other value shows it. Both branches set
            // visibility, so a recycled row is always reset.
            viewPoint.setVisibility(View.GONE);
        } else {
            viewPoint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_message_detail;
    }
}
