/*
 * Binds an ordinary banner slide, which holds only an image. The image is loaded from the item's
 * file URL through GlideUtil, and a flat color is shown as the placeholder.
 */
package com.telvonex.android.tjmhjygd.app.main.main.newhome.banner

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.network.bean.BannerData
import com.hl.arch.utils.getColorByRes
import com.hl.utils.GlideUtil

class BannerNormalViewHolder(parent: ViewGroup, @LayoutRes itemLayoutId: Int) : BannerViewHolder(parent, itemLayoutId) {

    /**
     * The placeholder is created once per holder and shared by every image load it does.
     */
    private val placeholderColorDrawable = ColorDrawable(parent.context.getColorByRes(R.color._EFF2F7F))

    override fun onBindView(holder: BannerViewHolder, data: BannerData) {
        this.getView<ImageView>(R.id.banner_image)?.let {
            GlideUtil.load(it.context, data.file?.fileHttpPath, it, placeholderColorDrawable)
        }
    }
}
