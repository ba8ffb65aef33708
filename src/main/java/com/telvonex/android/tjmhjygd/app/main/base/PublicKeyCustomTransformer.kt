/*
 * Runs each raw public-key response through PublicKeyCustomMapper. Subscription and disposal
 * happen on the io scheduler, and values and errors are delivered on the Android main thread.
 */
package com.telvonex.android.tjmhjygd.app.main.base

import com.prirevio.framework.request.data.BaseResponse

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

object PublicKeyCustomTransformer: ObservableTransformer<BaseResponse<String>, String> {

    override fun apply(tObservable: Observable<BaseResponse<String>>): ObservableSource<String> {
        // flatMap comes before observeOn, so the mapper and its EventBus post run before results
        // move to the main thread.
        return tObservable.flatMap(PublicKeyCustomMapper)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
