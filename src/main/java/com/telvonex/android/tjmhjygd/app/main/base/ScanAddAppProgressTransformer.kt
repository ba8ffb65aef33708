/*
 * Applies ScanAddAppProgressMapper to each response through flatMap. The upstream is subscribed
 * and disposed on the io scheduler, and items and errors reach observers on the Android main
 * thread.
 */
package com.telvonex.android.tjmhjygd.app.main.base

import com.prirevio.framework.request.data.BaseResponse

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 扫码添加应用 进度变换器
 */
object ScanAddAppProgressTransformer : ObservableTransformer<BaseResponse<Any>, Any> {
    override fun apply(tObservable: Observable<BaseResponse<Any>>): ObservableSource<Any> {
        // Order matters only for observeOn, which comes last so that everything after it runs on
        // the main thread.
        return tObservable.flatMap(ScanAddAppProgressMapper)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
