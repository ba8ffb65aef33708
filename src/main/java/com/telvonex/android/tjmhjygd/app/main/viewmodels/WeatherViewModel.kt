/*
 * Fetches the current weather for a coordinate pair and publishes it through nowWeatherLiveData.
 * The request runs in viewModelScope and uses the RequestBusinessNoToken client instead of the
 * inherited service.
 */
package com.telvonex.android.tjmhjygd.app.main.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvonex.android.tjmhjygd.app.main.base.BaseViewModel
import com.telvonex.android.tjmhjygd.app.main.network.bean.NowWeather
import com.telvonex.android.tjmhjygd.network.RequestBusinessNoToken
import com.hl.utils.setSafeValue
import kotlinx.coroutines.launch

class WeatherViewModel : BaseViewModel() {

    val nowWeatherLiveData: MutableLiveData<NowWeather> by lazy {
        MutableLiveData<NowWeather>()
    }

    /**
     *  获取实时天气
     */
    fun getLocateNowWeather(longitude:String,latitude:String) {
        viewModelScope.launch {
            try {
                // The coordinates are joined longitude first, for example "116.4,39.9".
                val info = RequestBusinessNoToken.instance.api.getLocateNowWeather(
                    "$longitude,$latitude"
                )
                // Other codes leave the previous value in place and report nothing.
                if (info.code == "200") {
                    nowWeatherLiveData.setSafeValue(info.now)
                }
            } catch (e: Exception) {
                // Failures are only printed, so observers see no change.
                e.printStackTrace()
            }
        }
    }
}
