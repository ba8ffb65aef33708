package com.telvonex.android.tjmhjygd.app.main.network.bean

/**
 * 定位城市及其实时天气
 */
data class LocateCity(
    var latitude: String = "",
    var longitude: String = "",
    var cityName: String? = null,
    // 温度
    var temperature: String? = null,
    // 天气描述
    var cityWeather: String? = null,
    // 天气图标资源 id，0 为无
    var weatherIcon: Int = 0
)
