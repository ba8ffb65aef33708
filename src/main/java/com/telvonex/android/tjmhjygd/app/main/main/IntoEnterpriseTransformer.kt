/*
 * Applies IntoEnterpriseMapper to each BaseResponse<Any> via flatMap, so callers receive only the
 * body or an error.
 */
package com.telvonex.android.tjmhjygd.app.main.main

import com.prirevio.framework.request.data.BaseResponse

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

object IntoEnterpriseTransformer :
    ObservableTransformer<BaseResponse<Any>, Any> {
    override fun apply(tObservable: Observable<BaseResponse<Any>>): ObservableSource<Any> {
        // Work and disposal run on Schedulers.io(), and observers are called on the Android main
        // thread.
        return tObservable.flatMap(IntoEnterpriseMapper)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
