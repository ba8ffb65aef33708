/*
 * Builds Retrofit API objects for RequestApiInterface on top of RetrofitRequestManager, using
 * RxJava3 call adapters and MyGsonConverterFactory. Through api, the singleton instance creates
 * one cached API on first use, after it has registered HeadUrlInterceptor on the manager. getAPI
 * instead builds a fresh, uncached API for any base URL. Both paths pass publicHeaderOrParamsBlock
 * to createClient, so their requests share the same fixed headers (content type, user agent,
 * device info) and a traceId header from createRandomString.
 */
package com.telvonex.android.tjmhjygd.network

import com.telvonex.android.tjmhjygd.app.main.network.RequestApiInterface
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.prirevio.framework.configs.AppConfig
import com.prirevio.framework.request.retrofit.BaseRequestBusiness
import com.prirevio.framework.request.retrofit.RetrofitRequestManager
import com.prirevio.framework.request.retrofit.RequestHeaderOrParamsInterceptor
import com.prirevio.framework.request.retrofit.factory.MyGsonConverterFactory
import com.prirevio.framework.utils.StringUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * Module: RequestBusiness
 * @Description: 请求
 */
class RequestBusiness : BaseRequestBusiness() {
    /**
     * Set once by the api getter; the isInitialized check stops later reads from rebuilding the
     * Retrofit object.
     */
    private lateinit var requestApiInterface: RequestApiInterface

    /**
     * ServiceMember面对的王法接口对象
     * `
     * 小结：
     * 所有的业务类，service和model直接这两种集合里的函数。
     * 若有格外的，新增即可。
     * `
     */
    val api: RequestApiInterface
        get() {
            if (!this::requestApiInterface.isInitialized) {
                //请求
                val mRequestBusiness = RetrofitRequestManager.getInstance()
                //添加自定义的拦截器
                //项目所有请求的头和参数添加
                val interceptor = HeadUrlInterceptor()
                // The interceptor list is handed to the manager before createClient is called
                // below.
                val interceptors: MutableList<Interceptor> = java.util.ArrayList()
                interceptors.add(interceptor)
                mRequestBusiness.setInterceptorList(interceptors)
                //创建retrofit对象
                val retrofit =
                    Retrofit.Builder()
                        .baseUrl(if (StringUtils.isNotEmpty(AppConfig.BASE_URL)) AppConfig.BASE_URL else AppConfig.BASE_URL)
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .addConverterFactory(MyGsonConverterFactory.create())
                        .client(
                            mRequestBusiness.createClient(
                                AppConfig.isDebug,
                                publicHeaderOrParamsBlock,
                                {}
                            )
                        )
                        .build()
                //调用create方法创建这个接口的Api对象
                requestApiInterface = retrofit.create(RequestApiInterface::class.java)
            }
            return requestApiInterface
        }

    /**
     * This is a getter, so each read returns a new lambda; the device id and its JSON {"deviceId":
     * ...} are computed when the lambda runs on a builder, not when the property is read.
     */
    private val publicHeaderOrParamsBlock:
            (RequestHeaderOrParamsInterceptor.Builder) -> Unit
        get() = {
            //添加设备信息
            val deviceInfo: MutableMap<String, String> = HashMap()
            val uniqueDeviceId = DeviceUtils.getUniqueDeviceId()
            deviceInfo["deviceId"] = uniqueDeviceId
            val deviceInfoJson = GsonUtils.toJson(deviceInfo)
            it.addHeaderParam(
                "Content-type",
                "application/json;charset=UTF-8"
            ) //请求数据类型
                .addHeaderParam("User-Agent", "Android")
                .addHeaderParam("deviceInfo", deviceInfoJson)
                .addDynamicHeaderOrParams(
                    object : RequestHeaderOrParamsInterceptor.IDynamicHeaderOrParams {
                        // Unlike the fixed headers above, the traceId is produced inside this
                        // callback, so each call of onDynamic gets a new random value.
                        override fun onDynamic(headerInterceptorBuilder: RequestHeaderOrParamsInterceptor.Builder) {
                            headerInterceptorBuilder.addHeaderParam(
                                "traceId",
                                createRandomString()
                            )
                        }
                    }
                )
        }

    // Random decimal number with the decimal point removed
    private fun createRandomString(): String {
        // Math.random()*9+1 lies in [1,10), so the product lies in [16,160); its text is split on
        // the dot and rejoined, e.g. 1.25*16 = 20.0 gives "20" and "0", hence "200".
        return java.lang.StringBuilder().apply {
            "${(Math.random() * 9 + 1) * 16}".split("\\.".toRegex())
                .apply {
                    forEach {
                        append(it)
                    }
                }
        }.toString()
    }

    /**
     * Builds a new Retrofit and API object on every call, with no caching and without changing the
     * interceptor list; an empty baseUrl falls back to AppConfig.BASE_URL.
     */
    fun getAPI(baseUrl: String): RequestApiInterface {
        //请求
        val mRequestBusiness = com.prirevio.framework.request.retrofit.RetrofitRequestManager.getInstance()

        //创建retrofit对象
        val retrofit =
            Retrofit.Builder()
                .baseUrl(if (StringUtils.isNotEmpty(baseUrl)) baseUrl else AppConfig.BASE_URL)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(MyGsonConverterFactory.create())
                .client(mRequestBusiness.createClient(AppConfig.isDebug, publicHeaderOrParamsBlock) { builder: OkHttpClient.Builder -> })
                .build()
        //调用create方法创建这个接口的Api对象
        return retrofit.create(RequestApiInterface::class.java)
    }

    companion object {
        /**
         * Created on the first read of instance; the synchronized getter keeps concurrent first
         * reads from making two objects.
         */
        private var mBaseRequestBusiness: RequestBusiness? = null

        /**
         * 获取实例化对象
         *
         * @return
         */
        @JvmStatic
        val instance: RequestBusiness
            @Synchronized get() {
                if (mBaseRequestBusiness == null) {
                    mBaseRequestBusiness = RequestBusiness()
                }
                return mBaseRequestBusiness!!
            }
    }
}
