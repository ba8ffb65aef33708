/*
 * Maps each level-1 response to a data stream or an error stream, for use inside flatMap.
 * MyApiEventProvider derives an ApiEvent from the response code and message. A Success emits the
 * payload, and a null payload is replaced by an empty ArrayList. Any other event is posted on the
 * default EventBus, and then an ApiException is returned.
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

object LevelOneCustomResultMapper : Function<Any, ObservableSource<Any>> {
    override fun apply(result: Any?): ObservableSource<Any> {
        // The cast is unchecked, so a non-BaseResponse value throws, and flatMap routes the throw
        // to onError.
        val baseResponse = result as BaseResponse<Any>
        when (val event: ApiEvent = MyApiEventProvider().createApiEvent(baseResponse.code,
            baseResponse.msg)){

            is ApiEvent.Success -> return ObservableHandler.createData(baseResponse.getData() ?: ArrayList<Any>())
            else -> {
                // The post happens before the error is returned, so bus listeners get the event
                // whatever the subscriber does.
                EventBus.getDefault().post(event)
                // The exception keeps the response data alongside the code and message.
                return Observable.error(ApiException(baseResponse.code, baseResponse.msg).apply { data = baseResponse.data })
            }
        }

    }
}
