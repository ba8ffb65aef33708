/*
 * Composes a stream with LevelOneCustomResultMapper through flatMap. Subscription and disposal run
 * on the IO scheduler, while results and errors are delivered on the Android main thread.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.presenter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

object LevelOneCustomTransformer: ObservableTransformer<Any, Any> {
    override fun apply(tObservable: Observable<Any>): ObservableSource<Any> {
        // observeOn is placed after flatMap, so mapper errors are also delivered on the main
        // thread.
        return tObservable.flatMap(LevelOneCustomResultMapper).subscribeOn(
            Schedulers.io()).unsubscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread()
        )
    }
}
