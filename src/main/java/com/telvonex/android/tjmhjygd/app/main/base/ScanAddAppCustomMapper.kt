/*
 * Turns one server response into a stream for flatMap. MyApiEventProvider classifies its code and
 * message, and a success emits the data, or a plain Any when data is null, since Rx streams carry
 * no nulls. Any other event is posted on the default EventBus, and then the stream fails with an
 * ApiException holding the code, message and data.
 */
package com.telvonex.android.tjmhjygd.app.main.base

import com.telvonex.android.tjmhjygd.app.main.network.ApiException
import com.telvonex.android.tjmhjygd.app.main.network.ObservableHandler
import com.hl.arch.api.ApiEvent
import com.prirevio.framework.request.data.BaseResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import org.greenrobot.eventbus.EventBus

object ScanAddAppCustomMapper : Function<BaseResponse<Any>, ObservableSource<Any>> {
    @Throws(Exception::class)
    override fun apply(result: BaseResponse<Any>): ObservableSource<Any> {
        val eventProvider = MyApiEventProvider()
        val apiEvent = eventProvider.createApiEvent(result.code, result.msg)
        if (apiEvent is ApiEvent.Success) {
            val data = result.data
            return ObservableHandler.createData(data ?: Any())
        } else {
            EventBus.getDefault().post(apiEvent)
        }
        return Observable.error(
            ApiException(result.code, result.msg).apply {
                setData(result.data)
            }
        )
    }
}
