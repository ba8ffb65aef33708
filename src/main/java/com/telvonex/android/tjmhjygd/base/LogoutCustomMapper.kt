/*
 * Serves as the flatMap step of LogoutCustomTransformer, turning one BaseResponse into either data
 * or a failing stream.
 */
package com.telvonex.android.tjmhjygd.base

import com.telvonex.android.tjmhjygd.app.main.base.MyApiEventProvider
import com.telvonex.android.tjmhjygd.app.main.network.ApiException
import com.telvonex.android.tjmhjygd.app.main.network.ObservableHandler
import com.hl.arch.api.ApiEvent
import com.prirevio.framework.request.data.BaseResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import org.greenrobot.eventbus.EventBus

/**
 * Same mapping as LogoutProgressMapper: data on success, otherwise an EventBus post
 * followed by an ApiException carrying code, msg and data.
 */
object LogoutCustomMapper : Function<BaseResponse<Any>, ObservableSource<Any>> {
    override fun apply(response: BaseResponse<Any>): ObservableSource<Any> {
        //统一接口数据返回事件处理
        val myEvent = MyApiEventProvider()
        val event = myEvent.createApiEvent(response.code, response.msg)
        if (event is ApiEvent.Success) {
            // RxJava items may not be null, so a missing data field is replaced by a plain Any()
            // placeholder.
            return ObservableHandler.createData(response.data ?: Any())
        }
        // Posted before the error is emitted, so EventBus listeners see the event even if the
        // subscriber ignores the error.
        EventBus.getDefault().post(event)
        val e = ApiException(response.code, response.msg)
        e.data = response.data
        return Observable.error(e)
    }
}
