/*
 * Checks each level-2 response and turns it into a data stream or an ApiException stream, for use
 * inside flatMap. The code and message decide the ApiEvent. Success yields the payload through
 * ObservableHandler.createData. Every other event is posted on the default EventBus before the
 * error is returned, so global listeners see it even if the subscriber handles it.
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

object Level2ResultMapper : Function<Any, ObservableSource<Any>> {
    override fun apply(result: Any?): ObservableSource<Any> {
        // A value that is not a BaseResponse throws here, and flatMap turns the throw into
        // onError.
        val baseResponse = result as BaseResponse<Any>
        // A missing payload is replaced by an empty ArrayList before it reaches onNext.
        when (val event: ApiEvent = MyApiEventProvider().createApiEvent(baseResponse.code,
            baseResponse.msg)){

            is ApiEvent.Success -> return ObservableHandler.createData(baseResponse.getData() ?: ArrayList<Any>())
            else -> {
                EventBus.getDefault().post(event)
                // The exception carries the response data as well as the code and message.
                return Observable.error(ApiException(baseResponse.code, baseResponse.msg).apply { data = baseResponse.data })
            }
        }

    }
}
