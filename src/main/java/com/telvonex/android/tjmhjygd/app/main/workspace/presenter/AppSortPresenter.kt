/*
 * Loads the apps of one app group and submits a new app order, reporting results to an
 * IAppSortView. Both public calls go through commonSubscribe, which unwraps each BaseResponse,
 * runs the request on the io scheduler and delivers results on the main thread. Errors first reach
 * the caller's listener, and reach the view's dealNetError only when that listener returns false.
 * A null view or attach context throws when a call is made.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace.presenter

import android.content.Context
import com.telvonex.android.tjmhjygd.app.main.base.MyApiEventProvider
import com.telvonex.android.tjmhjygd.app.main.network.ApiException
import com.telvonex.android.tjmhjygd.app.main.network.MySubscriberType
import com.telvonex.android.tjmhjygd.app.main.network.ObservableHandler
import com.telvonex.android.tjmhjygd.app.main.network.bean.AppSortParam
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyCustomSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyProgressSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MySubscriberOnNextListener
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib
import com.telvonex.android.tjmhjygd.app.main.workspace.view.IAppSortView
import com.telvonex.android.tjmhjygd.base.BasePresenter
import com.hl.arch.api.ApiEvent
import com.prirevio.framework.request.data.BaseResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * Description: App排序P层
 */
class AppSortPresenter : BasePresenter<IAppSortView>() {
    /**
     * Fetches the apps of the given group code and passes the list to the view, using the default
     * progress subscriber.
     */
    fun onQueryCurrentGroupAppInfo(appGroupCode: String) {
        commonSubscribe<List<AppLib>>(
            api.onQueryCurrentGroupAppInfo(appGroupCode),
            object : MySubscriberOnNextListener<List<AppLib>>() {
                override fun onNext(result: List<AppLib>) {
                    // The view is nullable, so a result arriving after the view is gone is
                    // dropped.
                    view?.onCurrentGroupAppResult(result)
                }
            })
    }

    fun doAppSort(param: AppSortParam) {
        commonSubscribe<Any>(
            api.doAppSort(param),
            object : MySubscriberOnNextListener<Any>() {
                // The response body is ignored, because non-success codes have already been turned
                // into errors before onNext runs.
                override fun onNext(t: Any) {
                    view?.doAppSortSuccess()
                }
            })
    }

    /**
     * Unwraps the response on the io thread, posts non-success api events to the EventBus,
     * and reports errors the listener does not handle itself to the view.
     */
    private inline fun <reified T : Any> commonSubscribe(
        observable: Observable<BaseResponse<T>>,
        subscriberOnNextListener: MySubscriberOnNextListener<T>,
        type: MySubscriberType = MySubscriberType.PROGRESS_SUBSCRIBER
    ) {
        // Wraps the caller's listener, forwarding onNext unchanged and returning the caller's
        // verdict from onError.
        val listener = object : MySubscriberOnNextListener<T>() {
            override fun onNext(t: T) {
                subscriberOnNextListener.onNext(t)
            }

            override fun onError(code: Int, e: Throwable, data: T?): Boolean {
                if (!subscriberOnNextListener.onError(code, e, data)) {
                    view?.dealNetError(code, e)
                    return false
                }
                return true
            }
        }
        // Both assertions throw NullPointerException before anything is subscribed if the view or
        // its context is null.
        val attachContext: Context = view!!.getAttachContext()!!
        val transformer = ObservableTransformer<BaseResponse<T>, T> { tObservable ->
            tObservable.flatMap { result ->
                val event = MyApiEventProvider().createApiEvent(result.code, result.msg)
                // The code and msg are mapped to an ApiEvent, and only a Success event lets data
                // through.
                if (event is ApiEvent.Success) {
                    // a missing body is replaced by a new instance of the expected type
                    ObservableHandler.createData(
                        result.getData() ?: if (List::class.java.isAssignableFrom(T::class.java)) {
                            @Suppress("UNCHECKED_CAST")
                            (ArrayList<Any>() as T)
                        } else {
                            // A public no-arg constructor is required here; for doAppSort, T is
                            // Any, so an empty success body becomes a plain Object and still
                            // reaches onNext.
                            T::class.java.newInstance()
                        }
                    )
                } else {
                    // The event is posted for every non-success code, whether or not the listener
                    // later handles the error.
                    EventBus.getDefault().post(event)
                    val e = ApiException(result.code, result.msg)
                    // The response data travels with the exception, so error handlers can read it
                    // from e.data.
                    e.data = result.data
                    Observable.error<T>(e)
                }
            }.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
        // Any subscriber type other than these two subscribes nothing, so the request never runs.
        when (type) {
            MySubscriberType.PROGRESS_SUBSCRIBER -> {
                val subscriber = MyProgressSubscriber<T>(listener, attachContext)
                observable.compose(transformer).subscribeWith(subscriber)
            }
            MySubscriberType.CUSTOM_SUBSCRIBER -> {
                val subscriber = MyCustomSubscriber<T>(listener)
                observable.compose(transformer).subscribeWith(subscriber)
            }
            else -> {
            }
        }
    }
}
