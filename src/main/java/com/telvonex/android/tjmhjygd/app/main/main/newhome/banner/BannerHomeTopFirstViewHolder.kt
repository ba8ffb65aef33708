/*
 * Binds the first slide of the home banner carousel: the background image, a title, the located
 * city's weather, temperature and name, and a date line. The adapter creates this holder only for
 * HomeTopFirstBannerData items.
 */
package com.telvonex.android.tjmhjygd.app.main.main.newhome.banner

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.network.bean.BannerData
import com.telvonex.android.tjmhjygd.app.main.network.bean.HomeTopFirstBannerData
import com.hl.arch.utils.getColorByRes
import com.hl.utils.GlideUtil
import com.prirevio.framework.utils.StringUtils

class BannerHomeTopFirstViewHolder(parent: ViewGroup, @LayoutRes itemLayoutId: Int) : BannerViewHolder(parent, itemLayoutId) {

    /**
     * The placeholder is built once per holder and reused on every bind.
     */
    private val placeholderColorDrawable = ColorDrawable(parent.context.getColorByRes(R.color._147D8A))

    override fun onBindView(holder: BannerViewHolder, data: BannerData) {
        // This cast also smart-casts data for the rest of the method. It throws ClassCastException
        // for any other BannerData, so this holder must only get items typed HOME_TOP_FIRST by the
        // adapter.
        data as HomeTopFirstBannerData
        this.getView<ImageView>(R.id.banner_image)?.let {
            GlideUtil.load(it.context, data.file?.fileHttpPath, it, placeholderColorDrawable)
        }

        this.getView<TextView>(R.id.banner_title)?.text = data.bannerTitle

        // When no city is located, the resource id falls back to 0, which leaves the icon empty.
        this.getView<ImageView>(R.id.iv_weather)?.setImageResource(data.locateCity?.weatherIcon ?: 0)
        this.getView<TextView>(R.id.city_temperature)?.text = StringUtils.nullToBar(data.locateCity?.temperature)
        this.getView<TextView>(R.id.weather_desc)?.text = StringUtils.nullToBar(data.locateCity?.cityWeather)
        this.getView<TextView>(R.id.city_name)?.text = StringUtils.nullToBar(data.locateCity?.cityName)

        // Joins three fields into one line, so date A, weekday B and lunar date C give "A | B｜C".
        val dateTime = "${data.nowDate} | ${data.dayOfWeek}｜${data.lunarDate}"
        this.getView<TextView>(R.id.date_desc)?.text = dateTime
    }

}
