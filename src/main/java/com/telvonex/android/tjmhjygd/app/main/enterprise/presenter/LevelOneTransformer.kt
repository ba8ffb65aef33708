/*
 * Unlike the custom variant, this transformer is paired with a progress subscriber. It chains
 * LevelOneResultMapper through flatMap, and disposal also runs on the IO scheduler.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.presenter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 在IO线程执行请求、主线程回调，并把响应转换为数据或ApiException
 */
object LevelOneTransformer: ObservableTransformer<Any, Any> {
    override fun apply(tObservable: Observable<Any>): ObservableSource<Any> {
        // unsubscribeOn keeps the disposal of the upstream request off the main thread.
        return tObservable.flatMap(LevelOneResultMapper).subscribeOn(
            Schedulers.io()).unsubscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread()
        )
    }
}
