/*
 * Maps one raw public-key response for PublicKeyCustomTransformer's flatMap. The code and message
 * become an ApiEvent, and success emits the data. Any other event is posted on EventBus, and the
 * stream then ends with an ApiException.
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

object PublicKeyCustomMapper : Function<BaseResponse<String>, ObservableSource<String>> {

    override fun apply(t: BaseResponse<String>): ObservableSource<String> {
        val event = MyApiEventProvider().createApiEvent(t.code, t.msg)
        if (event is ApiEvent.Success) {
            // A null data field is replaced by a String built with its no-argument constructor, so
            // success always emits exactly one value.
            return ObservableHandler.createData(t.data ?: String::class.java.newInstance())
        } else {
            EventBus.getDefault().post(event)
        }
        // The exception keeps the response data, so an error handler can still read it.
        val exception = ApiException(t.code, t.msg)
        exception.data = t.data;
        return Observable.error(exception)
    }
}
