/*
 * Uses the same lazy, cached RequestApiInterface setup as RequestBusiness, but createClient gets
 * empty header and client blocks, so none of the shared headers or the traceId are added. Instead,
 * DuplicateHeaderInterceptor and WeatherHostInterceptor are registered on the manager before the
 * client is created. The singleton instance is reached through a synchronized getter.
 */
package com.telvonex.android.tjmhjygd.network

import com.telvonex.android.tjmhjygd.app.main.network.RequestApiInterface
import com.prirevio.framework.configs.AppConfig
import com.prirevio.framework.request.retrofit.BaseRequestBusiness
import com.prirevio.framework.request.retrofit.RetrofitRequestManager
import com.prirevio.framework.request.retrofit.factory.MyGsonConverterFactory
import com.prirevio.framework.utils.StringUtils
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * Module: RequestBusinessNoToken
 * @Description: 请求
 */
class RequestBusinessNoToken : BaseRequestBusiness() {
    /**
     * Assigned only inside the api getter, on its first call; later calls return the same object.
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
                // Both interceptors go into one list in this order, and the list is set on the
                // manager before createClient runs.
                val interceptor: Interceptor = DuplicateHeaderInterceptor()
                val interceptors: MutableList<Interceptor> =
                    java.util.ArrayList()
                interceptors.add(interceptor)
                interceptors.add(WeatherHostInterceptor())
                mRequestBusiness.setInterceptorList(interceptors)
                //创建retrofit对象
                val retrofit: Retrofit = Retrofit.Builder()
                    .baseUrl(if (StringUtils.isNotEmpty(AppConfig.BASE_URL)) AppConfig.BASE_URL else AppConfig.BASE_URL)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(MyGsonConverterFactory.create())
                    .client(mRequestBusiness.createClient(AppConfig.isDebug, {}, {}))
                    .build()
                //调用create方法创建这个接口的Api对象
                requestApiInterface = retrofit.create(RequestApiInterface::class.java)
            }
            return requestApiInterface
        }

    companion object {
        private var mBaseRequestBusiness: RequestBusinessNoToken? = null

        /**
         * 获取实例化对象
         *
         * @return
         */
        @JvmStatic
        val instance: RequestBusinessNoToken
            @Synchronized get() {
                // Kept in the companion after the first read of instance; every later read returns
                // that same object.
                if (mBaseRequestBusiness == null) {
                    mBaseRequestBusiness = RequestBusinessNoToken()
                }
                return mBaseRequestBusiness!!
            }
    }
}
