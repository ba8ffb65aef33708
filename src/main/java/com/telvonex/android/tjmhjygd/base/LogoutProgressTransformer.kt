/*
 * Used by BaseActivity.loginOut: it flatMaps each response through LogoutProgressMapper and runs
 * the request and its disposal on the io scheduler. Results and errors then reach the progress
 * subscriber on the Android main thread.
 */
package com.telvonex.android.tjmhjygd.base

import com.prirevio.framework.request.data.BaseResponse

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

object LogoutProgressTransformer : ObservableTransformer<BaseResponse<Any>, Any> {
    override fun apply(tObservable: Observable<BaseResponse<Any>>): ObservableSource<Any> {
        return tObservable.flatMap(LogoutProgressMapper)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
