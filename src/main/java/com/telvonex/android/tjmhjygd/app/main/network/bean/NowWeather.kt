package com.telvonex.android.tjmhjygd.app.main.network.bean

import com.blankj.utilcode.util.Utils

/**
 * 实时天气
 */
data class NowWeather(
    // 温度
    var temp: String? = null,
    // 天气描述
    var text: String? = null,
    // 天气图标代码
    var icon: String? = null
) {
    /**
     * Drawable id of the icon code (drawable "ic_weather_<icon>"), 0 when the app has none.
     */
    val weatherIcon: Int
        get() {
            if (icon.isNullOrBlank()) return 0
            val app = Utils.getApp()
            return app.resources.getIdentifier("ic_weather_$icon", "drawable", app.packageName)
        }
}
