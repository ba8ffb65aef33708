/*
 * Loads app lists from the api and passes each result to the view's onSuggestApp. Each method
 * wraps an inner listener in a second listener that also sends unhandled errors to
 * view.dealNetError. It then picks a transformer and subscriber pair from a fixed subscriber type:
 * the suggest request uses the custom pair, and the recommend request uses the progress pair,
 * whose subscriber also needs the view's attachContext. A view must be set before either call,
 * because view is dereferenced with !!.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.presenter

import android.content.Context
import com.telvonex.android.tjmhjygd.app.main.base.BaseUserPresenter
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.RecommendAppParam
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.RemApp
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.SuggestApp
import com.telvonex.android.tjmhjygd.app.main.enterprise.view.AppInstallView
import com.telvonex.android.tjmhjygd.app.main.network.MySubscriberType
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyCustomSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyProgressSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MySubscriberOnNextListener

class AppInstallPresenter : BaseUserPresenter<AppInstallView>() {
    /**
     * Requests suggested apps. The list reaches the view on the main thread, because
     * SuggestAppCustomTransformer switches threads before MyCustomSubscriber receives it.
     */
    fun onSuggestApp() {
        val observable = api.onSuggestApp()
        // Fixed to CUSTOM_SUBSCRIBER, so only the second when branch runs and no context is
        // required.
        val type = MySubscriberType.CUSTOM_SUBSCRIBER
        val listener = object : MySubscriberOnNextListener<List<SuggestApp>>() {
            override fun onNext(result: List<SuggestApp>) {
                view!!.onSuggestApp(result)
            }
        }
        val subscriberListener = object : MySubscriberOnNextListener<List<SuggestApp>>() {
            override fun onNext(t: List<SuggestApp>) {
                listener.onNext(t)
            }

            // Errors the listener leaves unhandled go to the view's network error handling
            override fun onError(code: Int, e: Throwable?, data: List<SuggestApp>?): Boolean {
                if (!listener.onError(code, e, data)) {
                    this@AppInstallPresenter.view?.dealNetError(code, e)
                    return false
                }
                return true
            }
        }
        // Read before the when, but only the progress branch asserts it non-null, so a null
        // context throws only there.
        val attachContext = view!!.attachContext
        when (type) {
            MySubscriberType.PROGRESS_SUBSCRIBER -> {
                observable.compose(SuggestAppProgressTransformer)
                    .subscribeWith(MyProgressSubscriber(subscriberListener, attachContext!!))
            }
            MySubscriberType.CUSTOM_SUBSCRIBER -> {
                observable.compose(SuggestAppCustomTransformer)
                    .subscribeWith(MyCustomSubscriber(subscriberListener))
            }
            else -> Unit
        }
    }

    /**
     * param is asserted non-null, so a null param throws NullPointerException before any request
     * is built. The view receives the orders of the returned RemApp, or null when the result
     * itself is null.
     */
    fun getRecommendApp(context: Context?, param: RecommendAppParam?) {
        val recommendApp = api.getRecommendApp(param!!)
        // Fixed to PROGRESS_SUBSCRIBER, so this request always goes through
        // RecommendAppProgressTransformer and MyProgressSubscriber.
        val type = MySubscriberType.PROGRESS_SUBSCRIBER
        val listener = object : MySubscriberOnNextListener<RemApp>() {
            override fun onNext(result: RemApp?) {
                view!!.onSuggestApp(result?.orders)
            }
        }
        val subscriberListener = object : MySubscriberOnNextListener<RemApp>() {
            override fun onNext(t: RemApp?) {
                listener.onNext(t)
            }

            // Errors the listener leaves unhandled go to the view's network error handling
            override fun onError(code: Int, e: Throwable?, data: RemApp?): Boolean {
                if (!listener.onError(code, e, data)) {
                    this@AppInstallPresenter.view?.dealNetError(code, e)
                    return false
                }
                return true
            }
        }
        val attachContext = view!!.attachContext
        when (type) {
            MySubscriberType.PROGRESS_SUBSCRIBER -> {
                recommendApp.compose(RecommendAppProgressTransformer)
                    .subscribeWith(MyProgressSubscriber(subscriberListener, attachContext!!))
            }
            MySubscriberType.CUSTOM_SUBSCRIBER -> {
                recommendApp.compose(RecommendAppCustomTransformer)
                    .subscribeWith(MyCustomSubscriber(subscriberListener))
            }
            else -> Unit
        }
    }
}
