/*
 * Converts each level-1 response into a data stream on Success, or into an ApiException error on
 * any other ApiEvent, for use inside flatMap. The event is derived from the code and message.
 * Non-success events are posted on the default EventBus first. An absent payload is emitted as an
 * empty ArrayList.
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

object LevelOneResultMapper : Function<Any, ObservableSource<Any>> {
    override fun apply(result: Any?): ObservableSource<Any> {
        // A value that is not a BaseResponse fails this cast, and flatMap delivers the failure as
        // onError.
        val baseResponse = result as BaseResponse<Any>
        when (val event: ApiEvent = MyApiEventProvider().createApiEvent(baseResponse.code,
            baseResponse.msg)){
            is ApiEvent.Success -> return ObservableHandler.createData(baseResponse.getData() ?: ArrayList<Any>())
            else -> {
                EventBus.getDefault().post(event)
                // Attaching the data lets error handlers inspect the response body that came with
                // the failure.
                return Observable.error(ApiException(baseResponse.code, baseResponse.msg).apply { data = baseResponse.data })
            }
        }

    }
}
