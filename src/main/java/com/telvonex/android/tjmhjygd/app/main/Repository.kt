package com.telvonex.android.tjmhjygd.app.main

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.prirevio.framework.configs.AppConfig
import com.prirevio.framework.request.retrofit.RequestHeaderOrParamsInterceptor
import com.prirevio.framework.request.retrofit.RetrofitRequestManager
import com.prirevio.framework.request.retrofit.buildRetrofit
import com.telvonex.android.tjmhjygd.network.HeadUrlInterceptor
import okhttp3.Interceptor

/**
 * Builds the Retrofit services of the coroutine (suspend) endpoints on AppConfig.BASE_URL, with the
 * same interceptor and common headers as RequestBusiness.api. One instance per service interface.
 */
object Repository {

    @PublishedApi
    internal val apiCache = HashMap<Class<*>, Any>()

    inline fun <reified T> buildApi(): T {
        synchronized(apiCache) {
            apiCache[T::class.java]?.let { return it as T }
            // The client is built with the interceptor list set here, as in RequestBusiness.api.
            val interceptors: MutableList<Interceptor> = ArrayList()
            interceptors.add(HeadUrlInterceptor())
            RetrofitRequestManager.getInstance().setInterceptorList(interceptors)
            val api = buildRetrofit<T>(AppConfig.BASE_URL, AppConfig.isDebug, publicHeaderOrParamsBlock)
            apiCache[T::class.java] = api as Any
            return api
        }
    }

    @PublishedApi
    internal val publicHeaderOrParamsBlock: RequestHeaderOrParamsInterceptor.Builder.() -> Unit
        get() = {
            //添加设备信息
            val deviceInfo: MutableMap<String, String> = HashMap()
            deviceInfo["deviceId"] = DeviceUtils.getUniqueDeviceId()
            addHeaderParam("Content-type", "application/json;charset=UTF-8")
                .addHeaderParam("User-Agent", "Android")
                .addHeaderParam("deviceInfo", GsonUtils.toJson(deviceInfo))
                .addDynamicHeaderOrParams(
                    object : RequestHeaderOrParamsInterceptor.IDynamicHeaderOrParams {
                        override fun onDynamic(headerInterceptorBuilder: RequestHeaderOrParamsInterceptor.Builder) {
                            headerInterceptorBuilder.addHeaderParam("traceId", createRandomString())
                        }
                    }
                )
        }

    // Random decimal number with the decimal point removed, as in RequestBusiness
    private fun createRandomString(): String {
        return StringBuilder().apply {
            "${(Math.random() * 9 + 1) * 16}".split("\\.".toRegex()).forEach { append(it) }
        }.toString()
    }
}
