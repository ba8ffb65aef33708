/*
 * Renders a news recommendation as a title over one large image in a multi-type list. The list
 * picks this provider by InformationShowType.BIG_IMAGE.code. Each bind fills the title and image,
 * then a footer whose empty fields collapse. A tap opens the article's web page when it has an id.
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

/**
 * @Description: 大图样式资讯
 */
class BigImageInformationItemProvider : BaseItemProvider<InformationRecommend>() {
    override val itemViewType: Int = InformationShowType.BIG_IMAGE.code

    override val layoutId: Int = R.layout.item_home_big_image_information_recommend

    override fun onItemBind(holder: BaseViewHolder<InformationRecommend>, itemData: InformationRecommend) {
        holder.getView<TextView>(R.id.tvTitle)?.apply {
            text = itemData.newsTitle
        }
        holder.getView<ImageView>(R.id.ivImage)?.apply {
            // Only the first URL is used. A null or empty list passes null, which shows the 16:9
            // placeholder.
            GlideUtil.load(context, itemData.newsImageUrlList?.firstOrNull(), this, R.drawable.bg_plach_holder_16_9)
        }
        updateBottomInfo(holder, itemData)

    }

    /**
     * Each footer text is set and then hidden (gone) when it is null or blank, so a reused row
     * never keeps an empty gap.
     */
    private fun updateBottomInfo(holder: BaseViewHolder<InformationRecommend>, itemData: InformationRecommend) {
        holder.getView<TextView>(R.id.item_industry_name)?.apply {
            val industryName = itemData.industryName
            text = industryName
            visibleOrGone(!industryName.isNullOrBlank())
        }
        holder.getView<TextView>(R.id.item_publish_user_name)?.apply {
            val publishUserName = itemData.publishUserName
            text = publishUserName
            visibleOrGone(!publishUserName.isNullOrBlank())
        }
        holder.getView<TextView>(R.id.item_read_count)?.apply {
            val readCountString = itemData.readCountString
            text = readCountString
            visibleOrGone(!readCountString.isNullOrBlank())
        }
        holder.getView<TextView>(R.id.item_publish_time)?.apply {
            val publishForMonthDay = itemData.publishForMonthDay
            text = publishForMonthDay
            visibleOrGone(!publishForMonthDay.isNullOrBlank())
        }

        // The cast throws unless this provider sits inside a BaseMultiAdapter.
        val adapter = holder.adapter as BaseMultiAdapter
        holder.getView<View>(R.id.line)?.apply {
            // The divider is gone when the item equals the adapter's last item, so the final row
            // has no trailing line.
            visibleOrGone(itemData != adapter.data.last())
        }
    }

    override fun onItemClick(itemView: View, position: Int, itemData: InformationRecommend) {
        // Items without a newsUuid ignore taps. Otherwise the id goes into the detail path,
        // Constant.getH5Url turns that path into a full URL, and navigateToWeb opens it.
        if (!itemData.newsUuid.isNullOrBlank()) {
            itemView.navigateToWeb(Constant.getH5Url(itemView.context, "/home/news/info?id=${itemData.newsUuid}"))
        }
    }
}
