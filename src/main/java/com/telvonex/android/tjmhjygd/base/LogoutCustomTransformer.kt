/*
 * Composed onto the logout request on the custom-subscriber path; it routes each response through
 * LogoutCustomMapper.
 */
package com.telvonex.android.tjmhjygd.base

import com.prirevio.framework.request.data.BaseResponse

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Same thread setup as LogoutProgressTransformer. It is used on the custom-subscriber path.
 */
object LogoutCustomTransformer : ObservableTransformer<BaseResponse<Any>, Any> {
    override fun apply(tObservable: Observable<BaseResponse<Any>>): ObservableSource<Any> {
        // subscribeOn moves the request to the io scheduler wherever it sits in the chain, and
        // observeOn delivers both data and errors on the main thread.
        return tObservable.flatMap(LogoutCustomMapper)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
