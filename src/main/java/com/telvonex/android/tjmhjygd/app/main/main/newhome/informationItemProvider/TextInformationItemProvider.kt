/*
 * Binds the text-only card in the home information list. It uses the same footer and click
 * handling as the single-image provider, but it has no image. Rows whose view type is
 * InformationShowType.TEXT come here. Binding sets the title and then fills the footer, and a tap
 * opens the article's web page when the item has a uuid.
 */
package com.telvonex.android.tjmhjygd.app.main.main.newhome.informationItemProvider

import android.view.View
import android.widget.TextView
import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.config.Constant
import com.telvonex.android.tjmhjygd.app.main.network.bean.InformationRecommend
import com.telvonex.android.tjmhjygd.app.main.network.bean.InformationShowType
import com.telvonex.android.tjmhjygd.app.main.web.navigateToWeb
import com.hl.arch.adapters.BaseMultiAdapter
import com.hl.arch.adapters.itemprovider.BaseItemProvider
import com.hl.arch.adapters.viewholder.BaseViewHolder
import com.hl.uikit.visibleOrGone

class TextInformationItemProvider : BaseItemProvider<InformationRecommend>() {
    /**
     * The adapter looks this provider up by this code, so it must not collide with the code used
     * for single-image rows.
     */
    override val itemViewType: Int = InformationShowType.TEXT.code
    override val layoutId: Int =
        R.layout.item_home_text_information_recommend

    override fun onItemBind(
        holder: BaseViewHolder<InformationRecommend>,
        itemData: InformationRecommend,
    ) {
        // The safe call leaves the title untouched if the layout has no tvTitle view.
        holder.getView<TextView>(R.id.tvTitle)?.text = itemData.newsTitle
        updateBottomInfo(holder, itemData)
    }

    private fun updateBottomInfo(
        holder: BaseViewHolder<InformationRecommend>,
        itemData: InformationRecommend,
    ) {
        //所属分类
        holder.getView<TextView>(com.telvonex.android.tjmhjygd.R.id.item_industry_name)?.apply {
            this.text = itemData.industryName
            // The label is hidden when the category is null or blank, so empty fields leave no
            // gap.
            this.visibleOrGone(!itemData.industryName.isNullOrBlank())
        }
        // 文章发表人
        holder.getView<TextView>(com.telvonex.android.tjmhjygd.R.id.item_publish_user_name)?.apply {
            this.text = itemData.publishUserName
            this.visibleOrGone(!itemData.publishUserName.isNullOrBlank())
        }
        // 文章点击量
        holder.getView<TextView>(com.telvonex.android.tjmhjygd.R.id.item_read_count)?.apply {
            this.text = itemData.readCountString
            // Unlike the other footer fields, readCountString is non-null, so only blankness
            // decides visibility.
            this.visibleOrGone(itemData.readCountString.isNotBlank())
        }

        // 创建时间
        holder.getView<TextView>(com.telvonex.android.tjmhjygd.R.id.item_publish_time)?.apply {
            this.text = itemData.publishForMonthDay
            this.visibleOrGone(!itemData.publishForMonthDay.isNullOrBlank())
        }

        // The holder must belong to a BaseMultiAdapter, or this cast throws; its data list is what
        // the divider check reads.
        val adapter = holder.adapter as BaseMultiAdapter<*>
        // 底部分割线
        holder.getView<View>(com.telvonex.android.tjmhjygd.R.id.line)?.apply {
            // The item equal to the list's final element shows no divider; every other item shows
            // one.
            this.visibleOrGone((itemData != adapter.data.last()))
        }
    }

    override fun onItemClick(itemView: View, position: Int, itemData: InformationRecommend) {
        // Items with a null or blank newsUuid ignore taps; otherwise the uuid is appended as the
        // id query parameter of the news info path.
        if (!itemData.newsUuid.isNullOrBlank()) {
            itemView.navigateToWeb(
                Constant.getH5Url(
                    itemView.context,
                    "/home/news/info?id=" + itemData.newsUuid
                )
            )
        }
    }
}
