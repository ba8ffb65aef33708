/*
 * Converts each logout BaseResponse for LogoutProgressTransformer. MyApiEventProvider classifies
 * code and msg into an ApiEvent, and a Success event passes the data to
 * ObservableHandler.createData. Any other event is posted on EventBus and returned as an
 * ApiException error that holds code, msg and data.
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

object LogoutProgressMapper : Function<BaseResponse<Any>, ObservableSource<Any>> {

    override fun apply(response: BaseResponse<Any>): ObservableSource<Any> {
        //统一接口数据返回事件处理
        val myEvent = MyApiEventProvider()
        val event = myEvent.createApiEvent(response.code, response.msg)
        if (event is ApiEvent.Success) {
            // A null data field becomes Any(), since RxJava items may not be null.
            return ObservableHandler.createData(response.data ?: Any())
        }
        EventBus.getDefault().post(event)
        val e = ApiException(response.code, response.msg)
        e.data = response.data
        return Observable.error(e)
    }
}
