/*
 * Feeds the banner carousel from a mutable list of BannerData. getItemViewType turns each item's
 * class into a BannerType ordinal, onCreateHolder turns that ordinal back into a matching holder,
 * and onBindView hands the item to that holder.
 */
package com.telvonex.android.tjmhjygd.app.main.main.newhome.banner

import android.view.ViewGroup
import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.network.bean.BannerData
import com.telvonex.android.tjmhjygd.app.main.network.bean.HomeTopFirstBannerData
import com.youth.banner.adapter.BannerAdapter

class CommonBannerAdapter(datas: MutableList<BannerData>) : BannerAdapter<BannerData, BannerViewHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // Ordinals follow the declaration order in BannerType: HOME_TOP_FIRST is 0 and NORMAL is
        // 1. Any other value falls back to a normal holder.
        return if (viewType == BannerType.HOME_TOP_FIRST.ordinal) {
            BannerHomeTopFirstViewHolder(parent, R.layout.item_banner_home_top_first)
        } else if (viewType == BannerType.NORMAL.ordinal) {
            BannerNormalViewHolder(parent, R.layout.item_banner_normal)
        } else {
            BannerNormalViewHolder(parent, R.layout.item_banner_normal)
        }
    }

    override fun onBindView(holder: BannerViewHolder, data: BannerData?, position: Int, size: Int) {
        // A null item skips binding, so the holder keeps whatever it showed before.
        if (data == null) return

        holder.onBindView(holder, data)
    }

    override fun getItemViewType(position: Int): Int {
        if (mDatas.isNotEmpty()) {
            // getRealData maps the carousel position to the underlying item before its class is
            // checked.
            val data = getRealData(position)
            return if (data is HomeTopFirstBannerData) {
                BannerType.HOME_TOP_FIRST.ordinal
            } else {
                BannerType.NORMAL.ordinal
            }
        }

        return super.getItemViewType(position)
    }

    /**
     * This returns the adapter's own list rather than a copy, so changing it changes what the
     * carousel shows.
     */
    fun getDatas() = mDatas
}
