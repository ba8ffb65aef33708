/*
 * Holds the view a presenter reports to and connects Rx network calls to it. attachView stores the
 * view only when it implements BaseView, detachView clears it, and hasView checks that an Activity
 * or Fragment view is still usable. commonSubscribe unwraps each BaseResponse on the io scheduler
 * and delivers the result on the main thread through the chosen subscriber. Errors the caller's
 * listener does not handle go to the view's dealNetError. A view must be attached before
 * commonSubscribe is called.
 */
package com.telvonex.android.tjmhjygd.base

import android.app.Activity
import androidx.fragment.app.Fragment
import com.telvonex.android.tjmhjygd.app.main.base.MyApiEventProvider
import com.telvonex.android.tjmhjygd.app.main.network.ApiException
import com.telvonex.android.tjmhjygd.app.main.network.MySubscriberType
import com.telvonex.android.tjmhjygd.app.main.network.ObservableHandler
import com.telvonex.android.tjmhjygd.app.main.network.RequestApiInterface
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyCustomSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyProgressSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MySubscriberOnNextListener
import com.telvonex.android.tjmhjygd.network.RequestBusiness
import com.hl.arch.api.ApiEvent
import com.prirevio.framework.base.BaseView
import com.prirevio.framework.request.data.BaseResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * 描述：baseMvp-Presenter
 */
abstract class BasePresenter<T : BaseView> {
    protected val TAG = javaClass.simpleName
    var view: T? = null
        private set

    /**
     * 添加绑定view
     */
    fun attachView(view: Any) {
        // Anything that does not implement BaseView leaves view null instead of failing. The cast
        // to T is unchecked, so a BaseView of the wrong type is still stored.
        this.view = if (view is BaseView) {
            view as T
        } else {
            null
        }
    }

    /**
     * 解除绑定view
     */
    fun detachView() {
        this.view = null
    }

    fun hasView(): Boolean {
        var hasView = false
        // An Activity counts as present until it is destroyed. A Fragment must be attached and
        // still have a context. Any other view counts as present simply because it is set.
        if (view != null) {
            if (view is Activity) {
                val activity = view as Activity?
                hasView = !activity!!.isDestroyed
            } else if (view is Fragment) {
                val fragment = view as Fragment?
                hasView = !fragment!!.isDetached && (view as Fragment).context != null
            } else {
                hasView = view != null
            }
        }
        return hasView
    }

    /**
     * Resolved from RequestBusiness on first use and reused afterwards; subclasses may override
     * it.
     */
    protected open val api: RequestApiInterface by lazy { RequestBusiness.instance.api }


    /**
     * 请求数据（自带网络加载框进度框）
     *
     * @param subscriberType            订阅者类型
     * @param subscriberOnNextListener 返回的数据回调
     */
    protected inline fun <reified T> Observable<out BaseResponse<T>>.commonSubscribe(subscriberType: MySubscriberType, subscriberOnNextListener: MySubscriberOnNextListener<T?>) {
        // Wraps the caller's listener. When the caller's onError returns false, the error is
        // passed on to view.dealNetError; when it returns true, handling stops there.
        val onNextListener: MySubscriberOnNextListener<T?> = object : MySubscriberOnNextListener<T?>() {
            override fun onNext(t: T?) {
                subscriberOnNextListener.onNext(t)
            }

            override fun onError(code: Int, error: Throwable?, data: T?): Boolean { return if (!subscriberOnNextListener.onError(code, error, data)) { view?.dealNetError(code, error); false } else true; }

        }
        // Read once when the call is made, so calling this with no attached view throws a
        // NullPointerException.
        val attachContext = view!!.getAttachContext()
        // 成功时取出数据（为空则创建默认实例），失败时发送事件并抛出ApiException
        val transformer = ObservableTransformer<BaseResponse<T>, T> { tObservable ->
            tObservable.flatMap { result ->
                val event = MyApiEventProvider().createApiEvent(result.code, result.msg)
                if (event is ApiEvent.Success) {
                    // Null data is replaced by a new T from its no-argument constructor, so T
                    // needs one or newInstance throws.
                    ObservableHandler.createData(result.getData() ?: T::class.java.newInstance())
                } else {
                    // The event is posted before the error is emitted, so EventBus listeners see
                    // the failure before the subscriber's error path runs.
                    EventBus.getDefault().post(event)
                    Observable.error<T>(ApiException(result.code, result.msg).apply { data = result.data })
                }
            }.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
        // Only the progress and custom types subscribe; any other type leaves the observable
        // unsubscribed. The progress subscriber also receives the view's attach context.
        when (subscriberType) {
            MySubscriberType.PROGRESS_SUBSCRIBER -> {
                this.compose(transformer).subscribeWith(MyProgressSubscriber<T?>(onNextListener, attachContext))
            }
            MySubscriberType.CUSTOM_SUBSCRIBER -> {
                this.compose(transformer).subscribeWith(MyCustomSubscriber<T?>(onNextListener))
            }
            else -> {}
        }
    }
}
