/*
 * Renders a news recommendation with a title and up to three thumbnails, selected by
 * InformationShowType.MULTI_IMAGE.code. Binding first blanks all three image slots. It then loads
 * one slot per available URL and fills the same collapsing footer and last-row divider rule as the
 * big-image provider. A tap opens the article's web page, but only when the item has a news id.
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
import com.hl.uikit.visible
import com.hl.uikit.visibleOrGone
import com.hl.utils.GlideUtil

/**
 * @Description: 多图样式资讯
 */
class MultiImageInformationItemProvider : BaseItemProvider<InformationRecommend>() {
    override val itemViewType: Int = InformationShowType.MULTI_IMAGE.code

    override val layoutId: Int = R.layout.item_home_multi_image_information_recommend

    override fun onItemBind(holder: BaseViewHolder<InformationRecommend>, itemData: InformationRecommend) {
        holder.getView<TextView>(R.id.tvTitle)?.apply {
            text = itemData.newsTitle
        }
        // Shows at most three images, with index 0, 1 and 2 going to ivImage, ivImage2 and
        // ivImage3. Slots without a URL are hidden, so images from a previously bound item do not
        // remain on screen.
        listOf(R.id.ivImage, R.id.ivImage2, R.id.ivImage3).forEach { id ->
            holder.getView<ImageView>(id)?.visibility = View.INVISIBLE
        }
        // take(3) drops any URLs past the third. Each pass looks up all three views but loads only
        // the one matching the index. For example, two URLs fill ivImage and ivImage2, while
        // ivImage3 stays invisible but keeps its space.
        itemData.newsImageUrlList?.take(3)?.forEachIndexed { index, s ->
            holder.getView<ImageView>(R.id.ivImage)?.apply {
                if (index == 0) loadImage(this, s)
            }
            holder.getView<ImageView>(R.id.ivImage2)?.apply {
                if (index == 1) loadImage(this, s)
            }
            holder.getView<ImageView>(R.id.ivImage3)?.apply {
                if (index == 2) loadImage(this, s)
            }
        }
        updateBottomInfo(holder, itemData)
    }

    private fun loadImage(imageView: ImageView, imageUrl: String) {
        // The slot is made visible before loading, which undoes the reset to INVISIBLE above.
        imageView.visible()
        // Thumbnails use a 3:2 placeholder while loading.
        GlideUtil.load(imageView.context, imageUrl, imageView, R.drawable.bg_plach_holder_3_2)
    }

    /**
     * Footer texts collapse to gone when null or blank, so rows with missing metadata close up.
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

        // This cast requires the provider to be registered in a BaseMultiAdapter. Otherwise it
        // throws.
        val adapter = holder.adapter as BaseMultiAdapter
        holder.getView<View>(R.id.line)?.apply {
            // The divider is hidden only for the item equal to the adapter's last entry.
            visibleOrGone(itemData != adapter.data.last())
        }
    }

    override fun onItemClick(itemView: View, position: Int, itemData: InformationRecommend) {
        // The tap is ignored without a newsUuid. Otherwise the id is appended to the detail path
        // and opened through the app's web navigation.
        if (!itemData.newsUuid.isNullOrBlank()) {
            itemView.navigateToWeb(Constant.getH5Url(itemView.context, "/home/news/info?id=${itemData.newsUuid}"))
        }
    }
}
