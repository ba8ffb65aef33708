package com.telvonex.android.tjmhjygd.app.main.network.bean

/**
 * 实时天气接口返回，code 为 "200" 时成功
 */
data class WeatherInfo(
    var code: String? = null,
    var now: NowWeather? = null
)
