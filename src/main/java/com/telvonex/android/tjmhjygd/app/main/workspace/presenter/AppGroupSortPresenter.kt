/*
 * Loads the app list and submits a group-sort request for a view implementing IAppGroupSortView.
 * Each public method takes an Observable from api, composes a transformer that unwraps the
 * BaseResponse envelope, and subscribes with a progress or custom subscriber. Inside that
 * transformer, a flatMap result function sends code and msg to MyApiEventProvider; a Success event
 * emits the data, and any other event is posted to the default EventBus and emitted as an
 * ApiException. The request runs on the io scheduler and callbacks arrive on the Android main
 * thread. Both methods need the view attached with a non-null context when called.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace.presenter

import android.content.Context

import com.telvonex.android.tjmhjygd.app.main.base.MyApiEventProvider
import com.telvonex.android.tjmhjygd.app.main.network.ApiException
import com.telvonex.android.tjmhjygd.app.main.network.MySubscriberType
import com.telvonex.android.tjmhjygd.app.main.network.ObservableHandler
import com.telvonex.android.tjmhjygd.app.main.network.bean.GroupSortParam
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyCustomSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyProgressSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MySubscriberOnNextListener
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib
import com.telvonex.android.tjmhjygd.app.main.workspace.view.IAppGroupSortView
import com.telvonex.android.tjmhjygd.base.BasePresenter
import com.hl.arch.api.ApiEvent
import com.prirevio.framework.request.data.BaseResponse

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class AppGroupSortPresenter : BasePresenter<IAppGroupSortView>() {

    fun getAppList() {
        val observable = api.onAppList()
        // The type is fixed here, so the when below always takes the PROGRESS_SUBSCRIBER branch in
        // this method.
        val type = MySubscriberType.PROGRESS_SUBSCRIBER
        // Holds only the screen-specific success step; onError is inherited, and its return value
        // decides whether the view is told about a failure.
        val listener = object : MySubscriberOnNextListener<List<AppLib>>() {
            override fun onNext(t: List<AppLib>) {
                view?.getAppListSuccess(t)
            }
        }
        // Forwards results; errors the listener leaves unhandled go to the view
        val commonListener = object : MySubscriberOnNextListener<List<AppLib>>() {
            override fun onNext(t: List<AppLib>) {
                listener.onNext(t)
            }

            override fun onError(code: Int, e: Throwable, data: List<AppLib>?): Boolean {
                // A false return means the inner listener did not handle the error, so the view
                // reports it and false is passed on; true means the error counts as handled and
                // the view is not called.
                if (!listener.onError(code, e, data)) {
                    view?.dealNetError(code, e)
                    return false
                }
                return true
            }
        }
        // Both force-unwraps throw before anything subscribes if the view is detached or has no
        // context.
        val attachContext: Context = view!!.getAttachContext()!!
        when (type) {
            MySubscriberType.PROGRESS_SUBSCRIBER -> {
                // compose runs before subscribeWith so the subscriber only ever sees unwrapped
                // List<AppLib> values or ApiException errors.
                observable.compose(AppListTransformer)
                    .subscribeWith(MyProgressSubscriber(commonListener, attachContext))
            }
            MySubscriberType.CUSTOM_SUBSCRIBER -> {
                observable.compose(AppListCustomTransformer)
                    .subscribeWith(MyCustomSubscriber(commonListener))
            }
            else -> {
            }
        }
    }

    /**
     * Same flow as getAppList, with an Any payload because doGroupSortSuccess takes no data and
     * only success or failure matters.
     */
    fun doGroupSort(param: GroupSortParam) {
        val observable = api.doGroupSort(param)
        val type = MySubscriberType.PROGRESS_SUBSCRIBER
        val listener = object : MySubscriberOnNextListener<Any>() {
            override fun onNext(t: Any) {
                view?.doGroupSortSuccess()
            }
        }
        // Forwards results; errors the listener leaves unhandled go to the view
        val commonListener = object : MySubscriberOnNextListener<Any>() {
            override fun onNext(t: Any) {
                listener.onNext(t)
            }

            override fun onError(code: Int, e: Throwable, data: Any?): Boolean {
                if (!listener.onError(code, e, data)) {
                    view?.dealNetError(code, e)
                    return false
                }
                return true
            }
        }
        val attachContext: Context = view!!.getAttachContext()!!
        when (type) {
            MySubscriberType.PROGRESS_SUBSCRIBER -> {
                // Example: a response whose code does not map to Success reaches
                // commonListener.onError as an ApiException carrying that code and msg, and then
                // reaches dealNetError unless listener handles it.
                observable.compose(GroupSortTransformer)
                    .subscribeWith(MyProgressSubscriber(commonListener, attachContext))
            }
            MySubscriberType.CUSTOM_SUBSCRIBER -> {
                observable.compose(GroupSortCustomTransformer)
                    .subscribeWith(MyCustomSubscriber(commonListener))
            }
            else -> {
            }
        }
    }

    //region 关于Observable转换的内部类
    private object AppListTransformer : ObservableTransformer<BaseResponse<List<AppLib>>, List<AppLib>> {
        /**
         * flatMap unwraps the envelope first, subscribeOn(io) runs the upstream request off the
         * main thread, and observeOn(mainThread) delivers results and errors on the UI thread
         * where the view is touched.
         */
        override fun apply(tObservable: Observable<BaseResponse<List<AppLib>>>): ObservableSource<List<AppLib>> {
            return tObservable
                .flatMap(AppListResultFunction)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    private object AppListResultFunction : Function<BaseResponse<List<AppLib>>, ObservableSource<List<AppLib>>> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(result: BaseResponse<List<AppLib>>): ObservableSource<List<AppLib>> {
            // A new provider is created for each response and turns code and msg into an ApiEvent;
            // only the Success subtype counts as success.
            val apiEvent = MyApiEventProvider().createApiEvent(result.code, result.msg)
            if (apiEvent is ApiEvent.Success) {
                // A successful response with null data emits an empty list, so getAppListSuccess
                // receives an empty list rather than null.
                return ObservableHandler.createData(result.data ?: emptyList<AppLib>())
            } else {
                // The event is posted before the error is emitted, so bus listeners are notified
                // whether or not the screen's listener handles the failure.
                EventBus.getDefault().post(apiEvent)
                val e = ApiException(result.code, result.msg)
                // The server payload is kept on the exception alongside code and msg, so a failed
                // response still carries whatever data it returned.
                e.data = result.data
                return Observable.error(e)
            }
        }
    }

    /**
     * Uses the same scheduling as AppListTransformer and differs only in the result function it
     * applies.
     */
    private object AppListCustomTransformer : ObservableTransformer<BaseResponse<List<AppLib>>, List<AppLib>> {
        override fun apply(tObservable: Observable<BaseResponse<List<AppLib>>>): ObservableSource<List<AppLib>> {
            return tObservable
                .flatMap(AppListCustomResultFunction)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Classifies responses the same way as AppListResultFunction and differs only in the fallback
     * used when data is null.
     */
    private object AppListCustomResultFunction : Function<BaseResponse<List<AppLib>>, ObservableSource<List<AppLib>>> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(result: BaseResponse<List<AppLib>>): ObservableSource<List<AppLib>> {
            val apiEvent = MyApiEventProvider().createApiEvent(result.code, result.msg)
            if (apiEvent is ApiEvent.Success) {
                return ObservableHandler.createData(result.data ?: List::class.java.newInstance() as List<AppLib>)
            } else {
                EventBus.getDefault().post(apiEvent)
                val e = ApiException(result.code, result.msg)
                e.data = result.data
                return Observable.error(e)
            }
        }
    }

    private object GroupSortTransformer : ObservableTransformer<BaseResponse<Any>, Any> {
        override fun apply(tObservable: Observable<BaseResponse<Any>>): ObservableSource<Any> {
            return tObservable
                .flatMap(GroupSortResultFunction)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Uses the same success and failure split as the app-list functions; the payload type is Any.
     */
    private object GroupSortResultFunction : Function<BaseResponse<Any>, ObservableSource<Any>> {
        override fun apply(result: BaseResponse<Any>): ObservableSource<Any> {
            val apiEvent = MyApiEventProvider().createApiEvent(result.code, result.msg)
            if (apiEvent is ApiEvent.Success) {
                // On success with null data, a fresh Any() is emitted as a placeholder, since the
                // success callback ignores the value.
                return ObservableHandler.createData(result.data ?: Any())
            } else {
                EventBus.getDefault().post(apiEvent)
                val e = ApiException(result.code, result.msg)
                e.data = result.data
                return Observable.error(e)
            }
        }
    }

    /**
     * Used by the CUSTOM_SUBSCRIBER branch of doGroupSort; the threading is identical to
     * GroupSortTransformer.
     */
    private object GroupSortCustomTransformer : ObservableTransformer<BaseResponse<Any>, Any> {
        override fun apply(tObservable: Observable<BaseResponse<Any>>): ObservableSource<Any> {
            return tObservable
                .flatMap(GroupSortCustomResultFunction)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Matches GroupSortResultFunction in every step, including the Any() fallback, the EventBus
     * post and the ApiException carrying data.
     */
    private object GroupSortCustomResultFunction : Function<BaseResponse<Any>, ObservableSource<Any>> {
        override fun apply(result: BaseResponse<Any>): ObservableSource<Any> {
            val apiEvent = MyApiEventProvider().createApiEvent(result.code, result.msg)
            if (apiEvent is ApiEvent.Success) {
                return ObservableHandler.createData(result.data ?: Any())
            } else {
                EventBus.getDefault().post(apiEvent)
                val e = ApiException(result.code, result.msg)
                e.data = result.data
                return Observable.error(e)
            }
        }
    }
    //endregion
}
