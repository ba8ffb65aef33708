/*
 * Builds a typed Retrofit service with RxJava3 call adapters, a custom Gson converter, and a
 * client from RetrofitRequestManager shaped by the logging flag and both configuration blocks.
 */
@file:JvmName("RetrofitRequestManagerKt")

package com.prirevio.framework.request.retrofit

import com.prirevio.framework.configs.AppConfig
import com.prirevio.framework.request.retrofit.factory.MyGsonConverterFactory
import com.prirevio.framework.utils.StringUtils

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * Reified T lets callers write buildRetrofit<Api>(url) with no class argument.
 */
inline fun <reified T> buildRetrofit(
    urlAddr: String?,
    isPrintLog: Boolean = true,
    publicHeaderOrParamsBlock: RequestHeaderOrParamsInterceptor.Builder.() -> Unit = {},
    okHttpBuilderBlock: OkHttpClient.Builder.() -> Unit = {}
): T {
    // Uses urlAddr only when StringUtils.isNotEmpty accepts it, otherwise AppConfig.BASE_URL.
    return Retrofit.Builder()
        .baseUrl(if (StringUtils.isNotEmpty(urlAddr)) urlAddr else AppConfig.BASE_URL)
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(MyGsonConverterFactory.create())
        .client(
            RetrofitRequestManager.instance.createClient(
                isPrintLog,
                publicHeaderOrParamsBlock,
                okHttpBuilderBlock
            )
        )
        .build()
        .create(T::class.java)
}
