/*
 * Unwraps one BaseResponse<Any>. A response that MyApiEventProvider does not rate as
 * ApiEvent.Success posts its event to the default EventBus and yields an ApiException error
 * holding the data. A success yields the data.
 */
package com.telvonex.android.tjmhjygd.app.main.main

import com.telvonex.android.tjmhjygd.app.main.base.MyApiEventProvider
import com.telvonex.android.tjmhjygd.app.main.network.ApiException
import com.telvonex.android.tjmhjygd.app.main.network.ObservableHandler
import com.hl.arch.api.ApiEvent
import com.prirevio.framework.request.data.BaseResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import org.greenrobot.eventbus.EventBus

object IntoEnterpriseCustomMapper : Function<BaseResponse<Any>, ObservableSource<Any>?> {
    @Throws(Exception::class)
    override fun apply(result: BaseResponse<Any>): ObservableSource<Any>? {

        val event = MyApiEventProvider().createApiEvent(result.code, result.msg)
        if (event !is ApiEvent.Success) {//错误
            // The post comes before the error is returned.
            EventBus.getDefault().post(event)
            val errorException = ApiException(result.code, result.msg)
            errorException.data = result.data
            return Observable.error(errorException)
        }
        // A null body is swapped for a bare Any(), since RxJava streams cannot carry null, so
        // onNext may only see a placeholder.
        return ObservableHandler.createData(result.data?:Any())
    }
}
