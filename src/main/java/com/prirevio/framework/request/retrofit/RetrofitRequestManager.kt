package com.prirevio.framework.request.retrofit

import android.util.Log
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Builds the OkHttp clients of the request layer: the public headers first, then the interceptors
 * set by setInterceptorList, then (when asked) a log line for each request and its reply status,
 * then whatever okHttpBuilderBlock adds.
 */
class RetrofitRequestManager private constructor() {

    @PublishedApi
    internal var interceptors: List<Interceptor> = ArrayList()

    /**
     * Used by the clients created after this call.
     */
    fun setInterceptorList(interceptorList: List<Interceptor>) {
        interceptors = interceptorList
    }

    inline fun createClient(
        isPrintLog: Boolean,
        publicHeaderOrParamsBlock: RequestHeaderOrParamsInterceptor.Builder.() -> Unit,
        okHttpBuilderBlock: (OkHttpClient.Builder) -> Unit
    ): OkHttpClient {
        val headerBuilder = RequestHeaderOrParamsInterceptor.Builder()
        headerBuilder.publicHeaderOrParamsBlock()
        val builder = newClientBuilder(headerBuilder.build(), isPrintLog)
        okHttpBuilderBlock(builder)
        return builder.build()
    }

    @PublishedApi
    internal fun newClientBuilder(headerInterceptor: Interceptor, isPrintLog: Boolean): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(headerInterceptor)
        interceptors.forEach { builder.addInterceptor(it) }
        if (isPrintLog) {
            builder.addInterceptor(Interceptor { chain ->
                val request = chain.request()
                val start = System.nanoTime()
                Log.d(TAG, "--> ${request.method} ${request.url}")
                val response = chain.proceed(request)
                val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
                Log.d(TAG, "<-- ${response.code} ${request.url} (${tookMs}ms)")
                response
            })
        }
        return builder
    }

    companion object {
        private const val TAG = "RetrofitRequestManager"
        private const val TIMEOUT_SECONDS = 30L

        val instance: RetrofitRequestManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RetrofitRequestManager() }

        // Both forms are called from Kotlin; the JVM name keeps this apart from the getter of instance.
        @JvmName("obtainInstance")
        fun getInstance(): RetrofitRequestManager = instance
    }
}
