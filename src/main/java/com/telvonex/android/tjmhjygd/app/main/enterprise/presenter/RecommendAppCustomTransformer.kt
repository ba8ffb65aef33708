/*
 * Adapts a stream of BaseResponse<RemApp> into RemApp values through RecommendAppCustomMapper,
 * subscribing on the io scheduler and delivering on the Android main thread.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.presenter

import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.RemApp
import com.prirevio.framework.request.data.BaseResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

object RecommendAppCustomTransformer :
    ObservableTransformer<BaseResponse<RemApp>, RemApp> {

    override fun apply(tObservable: Observable<BaseResponse<RemApp>>): ObservableSource<RemApp> {
        // observeOn comes last, so the mapper and its EventBus post run before the switch, and
        // only the final value or error is delivered on the main thread.
        return tObservable.flatMap(RecommendAppCustomMapper)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
