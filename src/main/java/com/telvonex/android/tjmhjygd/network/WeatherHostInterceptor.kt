package com.telvonex.android.tjmhjygd.network

import com.telvonex.android.tjmhjygd.R
import com.hl.utils.BaseUtil
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the weather calls (the absolute weather URL of getLocateNowWeather) to the weather host of the
 * settings (string resource "weather_host").
 */
class WeatherHostInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.url.host != WEATHER_HOST) {
            return chain.proceed(request)
        }
        val host = BaseUtil.app.getString(R.string.weather_host).toHttpUrl()
        val url = request.url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        private const val WEATHER_HOST = "devapi.qweather.com"
    }
}
