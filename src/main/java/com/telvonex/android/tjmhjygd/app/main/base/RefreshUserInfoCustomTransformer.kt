/*
 * Lets refreshUserInfo's custom branch turn raw responses into UserInfo through
 * RefreshUserInfoCustomMapper. The work is subscribed and disposed on the io scheduler, and
 * delivery happens on the Android main thread.
 */
package com.telvonex.android.tjmhjygd.app.main.base

import com.telvonex.android.tjmhjygd.app.main.user.UserInfo
import com.prirevio.framework.request.data.BaseResponse

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

object RefreshUserInfoCustomTransformer: ObservableTransformer<BaseResponse<UserInfo>, UserInfo> {

    override fun apply(tObservable: Observable<BaseResponse<UserInfo>>): ObservableSource<UserInfo> {
        // The mapping runs before observeOn, so only its output, not its EventBus post, is moved
        // to the main thread.
        return tObservable.flatMap(RefreshUserInfoCustomMapper)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
