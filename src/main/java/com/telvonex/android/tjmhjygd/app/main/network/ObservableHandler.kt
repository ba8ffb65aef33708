/*
 * Turns Observables of BaseResponse into Observables of their data. Each response's code and
 * message go to MyApiEventProvider. A success event emits the data. Any other event is posted to
 * the default EventBus, and the stream fails with an ApiException holding the code, the message
 * and the raw data. Work is subscribed on the io scheduler and delivered on the Android main
 * thread. The toSubscribe overloads apply this transformer to a typed subscriber, while
 * toSubscribeObject repeats it inline for Any.
 */
package com.telvonex.android.tjmhjygd.app.main.network

import com.telvonex.android.tjmhjygd.app.main.base.MyApiEventProvider
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyCustomSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyProgressSubscriber
import com.hl.arch.api.ApiEvent
import com.prirevio.framework.request.data.BaseResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * Rxjava相关处理
 */
object ObservableHandler {
    /**
     * 结果处理
     * 	1.成功返回结果data，失败发现错误码统一处理
     */
    inline fun <reified T> handleResult(): ObservableTransformer<BaseResponse<T>, T> {
        return ObservableTransformer { tObservable ->
            tObservable.flatMap<T> { result ->
                return@flatMap when (val event = MyApiEventProvider().createApiEvent(result.code, result.msg)) {
                    is ApiEvent.Success -> {
                        // When data is null, a new T is built by reflection, so T needs a
                        // reachable no-argument constructor or the stream ends in onError.
                        val data = result.getData() ?: T::class.java.newInstance()
                        createData(data)
                    }
                    else -> {
                        // Posting here lets EventBus listeners see every failure event, apart from
                        // the subscriber's own onError.
                        EventBus.getDefault().post(event)
                        Observable.error(ApiException(result.code,result.msg).apply {
                            setData(result.data)
                        })
                    }
                }

            }.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }



    /**
     * Emits the one value and then completes, once for each subscriber.
     */
    fun <T> createData(data: T): Observable<T> {
        return Observable.create {
            it.onNext(data)
            it.onComplete()
        }
    }

    /**
     * The two overloads differ only in subscriber type, and the subscriber that subscribeWith
     * returns is dropped.
     */
    inline fun <reified T> toSubscribe(ob: Observable<out BaseResponse<T>>, subscriber: MyProgressSubscriber<T>) {
        ob.compose(handleResult()).subscribeWith(subscriber)
    }

    inline fun <reified T> toSubscribe(ob: Observable<out BaseResponse<T>>,  subscriber: MyCustomSubscriber<T>) {
        ob.compose(handleResult()).subscribeWith(subscriber)
    }

    /**
     * T is not reified here, so null data falls back to a plain Any() rather than to a reflected
     * instance.
     */
    fun toSubscribeObject(
        ob: Observable<out BaseResponse<Any>>,
        subscriber: MyCustomSubscriber<Any>
    ) {
        ob.compose(ObservableTransformer { tObservable ->
            tObservable.flatMap { result ->
                return@flatMap when (val event = MyApiEventProvider().createApiEvent(result.code, result.msg)) {
                    is ApiEvent.Success -> {
                        val data = result.getData() ?: Any()
                        createData(data)
                    }
                    else -> {
                        EventBus.getDefault().post(event)
                        Observable.error(ApiException(result.code,result.msg).apply {
                            setData(result.data)
                        })
                    }
                }
            }.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }).subscribeWith(subscriber)
    }
}
