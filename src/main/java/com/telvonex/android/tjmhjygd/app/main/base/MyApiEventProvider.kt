/*
 * Maps response codes to API events. AppErrorCode.SUCCESS yields a Success with an empty message,
 * and any other code goes to the interface's default createApiEvent. The failed-event list holds
 * only ApiEventFailed.Error.
 */
package com.telvonex.android.tjmhjygd.app.main.base

import com.telvonex.android.tjmhjygd.app.main.network.ApiEventFailed
import com.hl.arch.api.ApiEvent
import com.hl.arch.api.IApiEventProvider
import com.prirevio.framework.request.retrofit.AppErrorCode

class MyApiEventProvider : IApiEventProvider {

    override fun provideFailedApiEvents(): List<ApiEvent.Failed> = listOf(ApiEventFailed.Error)

    override fun provideSuccessApiEvent(): ApiEvent.Success= ApiEvent.Success(AppErrorCode.SUCCESS,"")

    override fun createApiEvent(code: Int, msg: String): ApiEvent {
        return when (code) {
            AppErrorCode.SUCCESS -> ApiEvent.Success(AppErrorCode.SUCCESS, "")
            else -> super.createApiEvent(code, msg)
        }
    }

}
