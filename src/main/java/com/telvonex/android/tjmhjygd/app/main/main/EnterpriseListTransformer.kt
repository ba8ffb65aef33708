/*
 * Wraps a BaseResponse<EnterpriseList> stream so each response passes through EnterpriseListMapper
 * and only the unwrapped EnterpriseList, or an error, comes out.
 */
package com.telvonex.android.tjmhjygd.app.main.main

import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseList
import com.prirevio.framework.request.data.BaseResponse

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

object EnterpriseListTransformer :
    ObservableTransformer<BaseResponse<EnterpriseList>, EnterpriseList> {
    override fun apply(tObservable: Observable<BaseResponse<EnterpriseList>>): ObservableSource<EnterpriseList> {
        // The upstream call and its unsubscription use Schedulers.io(), and results are observed
        // on the Android main thread.
        return tObservable.flatMap(EnterpriseListMapper)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
