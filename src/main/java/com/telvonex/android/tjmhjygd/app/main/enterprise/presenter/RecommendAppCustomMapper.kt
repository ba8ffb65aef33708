/*
 * Maps one BaseResponse to an Observable of its RemApp or to an error, for the flatMap in
 * RecommendAppCustomTransformer. MyApiEventProvider decides the outcome from the response's code
 * and msg.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.presenter

import com.telvonex.android.tjmhjygd.app.main.base.MyApiEventProvider
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.RemApp
import com.telvonex.android.tjmhjygd.app.main.network.ApiException
import com.telvonex.android.tjmhjygd.app.main.network.ObservableHandler
import com.hl.arch.api.ApiEvent
import com.prirevio.framework.request.data.BaseResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import org.greenrobot.eventbus.EventBus

object RecommendAppCustomMapper :
    io.reactivex.rxjava3.functions.Function<BaseResponse<RemApp>, ObservableSource<RemApp>> {

    override fun apply(result: BaseResponse<RemApp>): ObservableSource<RemApp> {
        val providerTemp = MyApiEventProvider()
        val event = providerTemp.createApiEvent(result.code, result.msg)
        // On success, null data is replaced by a RemApp built through its no-arg constructor, so
        // subscribers get a non-null value.
        return if (event is ApiEvent.Success) {
            ObservableHandler.createData(
                result.data
                    ?: RemApp::class.java.newInstance()
            ) as ObservableSource<RemApp>
        } else {
            // On any other event, the event is posted on the default EventBus before the stream
            // fails with an ApiException that keeps the code, msg and returned data.
            EventBus.getDefault().post(event)
            Observable.error(ApiException(result.code, result.msg).also {
                it.data = result.data
            })
        }
    }

}
