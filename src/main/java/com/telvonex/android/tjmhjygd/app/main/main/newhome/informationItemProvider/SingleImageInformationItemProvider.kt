/*
 * Binds the single-image card in the home information list and opens its article page when tapped.
 * When a row is bound, the title is filled and the first image URL is loaded into the image view.
 * Then updateBottomInfo fills the shared footer, which holds the category, publisher, read count,
 * date and a divider. The view type from InformationShowType.SINGLE_IMAGE is how the multi-type
 * adapter sends those rows to this provider.
 */
package com.telvonex.android.tjmhjygd.app.main.main.newhome.informationItemProvider

import android.view.View
import android.widget.ImageView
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
import com.hl.utils.GlideUtil

class SingleImageInformationItemProvider : BaseItemProvider<InformationRecommend>() {
    /**
     * This code is what separates this provider from TextInformationItemProvider, which registers
     * InformationShowType.TEXT.code, so the two values must stay distinct.
     */
    override val itemViewType: Int = InformationShowType.SINGLE_IMAGE.code
    override val layoutId: Int =
        R.layout.item_home_single_image_information_recommend

    override fun onItemBind(
        holder: BaseViewHolder<InformationRecommend>,
        itemData: InformationRecommend,
    ) {
        // getView can return null, so each safe call simply skips a view the layout does not
        // contain.
        val itemTitle = holder.getView<TextView>(R.id.tvTitle)
        itemTitle?.text = itemData.newsTitle
        val image = holder.getView<ImageView>(R.id.ivImage)
        image?.let {
            // Only the first URL is used; a null or empty newsImageUrlList makes firstOrNull pass
            // null, and the 3:2 placeholder drawable is supplied for that case.
            GlideUtil.load(it.context, itemData.newsImageUrlList?.firstOrNull(), it, R.drawable.bg_plach_holder_3_2)
        }
        updateBottomInfo(holder, itemData)
    }

    private fun updateBottomInfo(
        holder: BaseViewHolder<InformationRecommend>,
        itemData: InformationRecommend,
    ) {
        //所属分类
        holder.getView<TextView>(com.telvonex.android.tjmhjygd.R.id.item_industry_name)?.apply {
            this.text = itemData.industryName
            // A null, empty or whitespace-only category leaves the label gone, so it takes no
            // space in the footer row.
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
            // readCountString is a non-null String here, so isNotBlank is enough and no null check
            // is needed.
            this.visibleOrGone(itemData.readCountString.isNotBlank())
        }

        // 创建时间
        holder.getView<TextView>(com.telvonex.android.tjmhjygd.R.id.item_publish_time)?.apply {
            this.text = itemData.publishForMonthDay
            this.visibleOrGone(!itemData.publishForMonthDay.isNullOrBlank())
        }

        // The cast requires this holder's adapter to be a BaseMultiAdapter; any other adapter type
        // throws ClassCastException.
        val adapter = holder.adapter as BaseMultiAdapter<*>
        // 底部分割线
        holder.getView<View>(com.telvonex.android.tjmhjygd.R.id.line)?.apply {
            // For data [A, B, C], A and B show the divider and C hides it; the check uses equals,
            // so any item equal to the last element also hides it.
            this.visibleOrGone((itemData != adapter.data.last()))
        }
    }

    override fun onItemClick(itemView: View, position: Int, itemData: InformationRecommend) {
        // Without a newsUuid there is no article to open, so the tap does nothing; otherwise the
        // path with the id is resolved by Constant.getH5Url and opened through navigateToWeb.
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
