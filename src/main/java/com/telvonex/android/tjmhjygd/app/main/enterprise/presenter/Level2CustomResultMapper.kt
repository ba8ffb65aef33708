/*
 * Converts each raw response of a level-2 request into a data stream or an error stream, for use
 * inside flatMap. MyApiEventProvider classifies the response code and message. A Success passes
 * the payload on. Any other event is first posted on the default EventBus and then raised as an
 * ApiException.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.presenter

import com.telvonex.android.tjmhjygd.app.main.base.MyApiEventProvider
import com.telvonex.android.tjmhjygd.app.main.network.ApiException
import com.telvonex.android.tjmhjygd.app.main.network.ObservableHandler
import com.hl.arch.api.ApiEvent
import com.prirevio.framework.request.data.BaseResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import org.greenrobot.eventbus.EventBus

object Level2CustomResultMapper : Function<Any, ObservableSource<Any>> {
    override fun apply(result: Any?): ObservableSource<Any> {
        // The cast is unchecked, so a value that is not a BaseResponse throws here, and flatMap
        // delivers that throw as onError.
        val baseResponse = result as BaseResponse<Any>
        // A null payload becomes an empty ArrayList, so subscribers get an empty list rather than
        // no data.
        when (val event: ApiEvent = MyApiEventProvider().createApiEvent(baseResponse.code,
            baseResponse.msg)){

            is ApiEvent.Success -> return ObservableHandler.createData(baseResponse.getData() ?: ArrayList<Any>())
            else -> {
                EventBus.getDefault().post(event)
                // The payload is copied onto the exception so error handlers can still read it.
                return Observable.error(ApiException(baseResponse.code, baseResponse.msg).apply { data = baseResponse.data })
            }
        }

    }
}
