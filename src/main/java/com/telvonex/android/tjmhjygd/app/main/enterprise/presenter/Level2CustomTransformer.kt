/*
 * Puts Level2CustomResultMapper into a stream through flatMap and sets its threads. The request
 * subscribes and unsubscribes on the IO scheduler, while mapped data and errors arrive on the
 * Android main thread.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.presenter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

object Level2CustomTransformer: ObservableTransformer<Any, Any> {
    override fun apply(tObservable: Observable<Any>): ObservableSource<Any> {
        // observeOn comes last, so errors raised inside the mapper also reach subscribers on the
        // main thread.
        return tObservable.flatMap(Level2CustomResultMapper).subscribeOn(
            Schedulers.io()).unsubscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread()
        )
    }
}
