/*
 * Turns a stream of BaseResponse<T> into a stream of T and subscribes to it with the subscriber
 * that subscriberType selects. Each response is mapped to an ApiEvent from its code and message.
 * On success the data is emitted. Otherwise the event is posted on the default EventBus and the
 * stream fails with an ApiException that carries the code, message and data. Mapping runs on the
 * io scheduler and results are observed on the Android main thread, so the listener is called
 * there.
 */
package com.telvonex.android.tjmhjygd.app.main.network

import android.content.Context
import com.telvonex.android.tjmhjygd.app.main.base.MyApiEventProvider
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyCustomSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyProgressSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MySubscriberOnNextListener
import com.hl.arch.api.ApiEvent
import com.prirevio.framework.request.data.BaseResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * 按订阅类型订阅请求结果：成功时发出数据（为空则新建 T 实例），
 * 否则发送事件并以 ApiException 结束。
 */
inline fun <reified T> Observable<out BaseResponse<T>>.commonSubscribe(context: Context, subscriberType: MySubscriberType, subscriberOnNextListener: MySubscriberOnNextListener<T?>) {
    // Only the two listed types subscribe; any other value returns and leaves the stream
    // unsubscribed.
    when(subscriberType){
        // 带 loading
        MySubscriberType.PROGRESS_SUBSCRIBER -> {
            val emitable = this.compose { tObservable ->
                tObservable.flatMap { result ->
                    // 根据 code 返回事件
                    val bus = MyApiEventProvider()
                    val event = bus.createApiEvent(result.code, result.msg)
                    // The event is posted to the bus only when it is not a success.
                    val e: Observable<T> = if (event is ApiEvent.Success) {
                        // A null payload is replaced by a new T made through its no-argument
                        // constructor by reflection, which throws if T has none; reified T is what
                        // allows T::class.java here.
                        ObservableHandler.createData(result.getData() ?: T::class.java.newInstance()) as Observable<T>
                    } else {
                        // 将事件发送出去
                        EventBus.getDefault().post(event)
                        val exception = ApiException(result.code, result.msg)
                        // The raw data is attached so that error handling can still read the
                        // payload of a failed response.
                        exception.data = result.data
                        Observable.error(exception)
                    }
                    e
                }
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            } as Observable<T>
            // MyProgressSubscriber also gets the context, while the custom branch passes only the
            // listener.
            emitable.subscribeWith(MyProgressSubscriber(subscriberOnNextListener, context))
        }
        // 单独 loading
        MySubscriberType.CUSTOM_SUBSCRIBER -> {
            val emitable = this.compose { tObservable ->
                tObservable.flatMap { result ->
                    // 根据 code 返回事件
                    val bus = MyApiEventProvider()
                    val event = bus.createApiEvent(result.code, result.msg)
                    val e: Observable<T> = if (event is ApiEvent.Success) {
                        ObservableHandler.createData(result.getData() ?: T::class.java.newInstance()) as Observable<T>
                    } else {
                        // 将事件发送出去
                        EventBus.getDefault().post(event)
                        val exception = ApiException(result.code, result.msg)
                        exception.data = result.data
                        Observable.error(exception)
                    }
                    e
                }
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            } as Observable<T>
            emitable.subscribeWith(MyCustomSubscriber(subscriberOnNextListener))
        }
        else -> {}
    }
}
