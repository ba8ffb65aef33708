package com.telvonex.android.tjmhjygd.network

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Leaves one value per header name (the last one added), so a header set both by an annotation
 * and by an interceptor is not sent twice.
 */
class DuplicateHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headers = request.headers
        if (headers.names().size == headers.size) {
            return chain.proceed(request)
        }
        val single = Headers.Builder()
        headers.names().forEach { name ->
            single.set(name, headers.values(name).last())
        }
        return chain.proceed(request.newBuilder().headers(single.build()).build())
    }
}
