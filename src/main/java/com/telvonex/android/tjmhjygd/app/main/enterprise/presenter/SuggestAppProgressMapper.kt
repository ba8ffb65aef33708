/*
 * Maps one BaseResponse to an Observable of its suggested-app list or to an error, for the flatMap
 * in SuggestAppProgressTransformer. MyApiEventProvider judges the response's code and msg.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.presenter

import com.telvonex.android.tjmhjygd.app.main.base.MyApiEventProvider
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.SuggestApp
import com.telvonex.android.tjmhjygd.app.main.network.ApiException
import com.telvonex.android.tjmhjygd.app.main.network.ObservableHandler
import com.hl.arch.api.ApiEvent
import com.prirevio.framework.request.data.BaseResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import org.greenrobot.eventbus.EventBus

object SuggestAppProgressMapper :
    io.reactivex.rxjava3.functions.Function<BaseResponse<List<SuggestApp>>, ObservableSource<List<SuggestApp>>> {

    override fun apply(result: BaseResponse<List<SuggestApp>>): ObservableSource<List<SuggestApp>> {
        val providerTemp = MyApiEventProvider()
        val event = providerTemp.createApiEvent(result.code, result.msg)
        // A Success event with null data emits an empty list instead, so subscribers always
        // receive a list.
        return if (event is ApiEvent.Success) {
            ObservableHandler.createData(
                result.data
                    ?: emptyList<SuggestApp>()
            ) as ObservableSource<List<SuggestApp>>
        } else {
            // Any other event is first posted on the default EventBus, and the stream then ends
            // with an ApiException that keeps the code, msg and returned data.
            EventBus.getDefault().post(event)
            Observable.error(ApiException(result.code, result.msg).also {
                it.data = result.data
            })
        }
    }

}
