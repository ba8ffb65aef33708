/*
 * Sends each response through the matching result mapper, subscribes and disposes on the io
 * scheduler, and delivers results on the Android main thread.
 */
package com.telvonex.android.tjmhjygd.app.main.main.workspace

import com.prirevio.framework.request.data.BaseResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

object AppTodoCountProgressTransformer : ObservableTransformer<BaseResponse<*>, Any> {
    override fun apply(tObservable: Observable<BaseResponse<*>>): ObservableSource<Any> {
        // The mapper runs before observeOn, so its work and its EventBus post happen before the
        // hop to the main thread.
        return tObservable.flatMap(AppTodoCountProgressResultMapper)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
