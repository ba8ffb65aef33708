package com.telvonex.android.tjmhjygd.network

import com.telvonex.android.tjmhjygd.app.main.user.UserMgr
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs the logged-in user's requests: adds the login token as the Authorization header. A call
 * that names its own Authorization (the business-token calls) keeps it.
 */
class HeadUrlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = UserMgr.getInstance().token
        if (request.header(AUTHORIZATION) != null || token.isNullOrEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header(AUTHORIZATION, token).build())
    }

    companion object {
        private const val AUTHORIZATION = "Authorization"
    }
}
