/*
 * Runs level-2 responses through Level2ResultMapper inside flatMap. The request subscribes and
 * unsubscribes on the IO scheduler, and results and errors are observed on the Android main
 * thread.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.presenter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

object Level2Transformer: ObservableTransformer<Any, Any> {
    override fun apply(tObservable: Observable<Any>): ObservableSource<Any> {
        // Because subscribeOn applies upstream, the network call itself runs on IO.
        return tObservable.flatMap(Level2ResultMapper).subscribeOn(
            Schedulers.io()).unsubscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread()
        )
    }
}
