/*
 * Wraps scan responses for the progress pipeline: each is flatMapped through
 * RequestScanProgressMapper, subscription and disposal run on the io scheduler, and delivery
 * happens on the Android main thread.
 */
package com.telvonex.android.tjmhjygd.app.main.base

import com.telvonex.android.tjmhjygd.app.main.scan.entity.ScanResult
import com.prirevio.framework.request.data.BaseResponse

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 扫码 进度变换器
 */
object RequestScanProgressTransformer : ObservableTransformer<BaseResponse<ScanResult?>, ScanResult?> {
    override fun apply(tObservable: Observable<BaseResponse<ScanResult?>>): ObservableSource<ScanResult?> {
        // The mapping runs on io too, because flatMap sits above observeOn; only the final
        // emissions switch to the main thread.
        return tObservable.flatMap(RequestScanProgressMapper)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
