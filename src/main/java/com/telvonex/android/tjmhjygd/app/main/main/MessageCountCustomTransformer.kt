/*
 * Routes each BaseResponse<List<MessageCount>> through MessageCountCustomMapper with flatMap, so
 * downstream sees only the list or an error for a failed code.
 */
package com.telvonex.android.tjmhjygd.app.main.main

import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.MessageCount
import com.prirevio.framework.request.data.BaseResponse

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

object MessageCountCustomTransformer :
    ObservableTransformer<BaseResponse<List<MessageCount>>, List<MessageCount>> {
    override fun apply(tObservable: Observable<BaseResponse<List<MessageCount>>>): ObservableSource<List<MessageCount>> {
        // The request and its unsubscription use the IO scheduler, and values and errors are
        // delivered on the Android main thread.
        return tObservable.flatMap(MessageCountCustomMapper)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
