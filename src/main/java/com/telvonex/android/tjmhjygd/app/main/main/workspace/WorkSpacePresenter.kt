/*
 * Starts the workspace's network requests and routes their results to the attached view. Each
 * method takes an observable from api and wraps a result listener in that request's common
 * subscriber, so errors the listener leaves unhandled reach dealNetError. It then composes the
 * stream with the request's Progress or Custom transformer and subscribes. The type set in each
 * method picks the pair: the progress subscriber is built with the view's attach context, the
 * custom one without it. Every method reads view with !!, so a view must be attached when it is
 * called.
 */
package com.telvonex.android.tjmhjygd.app.main.main.workspace

import com.telvonex.android.tjmhjygd.app.main.network.MySubscriberType
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyCustomSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyProgressSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MySubscriberOnNextListener
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLinkParam
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppTodoCount
import com.telvonex.android.tjmhjygd.base.BasePresenter
import com.telvonex.android.tjmhjygd.common.model.EventBusTag
import com.telvonex.android.tjmhjygd.common.model.EventMessage
import org.greenrobot.eventbus.EventBus

class WorkSpacePresenter : BasePresenter<IWorkSpaceView>() {
    fun onUsedApp() {
        val observable = api.onUsedApp()
        val type = MySubscriberType.PROGRESS_SUBSCRIBER
        val listener = object : MySubscriberOnNextListener<Any>() {
            override fun onNext(result: Any?) {
                // The mapper turns a null payload into an empty list, so this cast receives a list
                // even when the server sends no data.
                view?.onUsedApp(result as List<AppLib>)
            }
        }
        val subscriber = UsedAppCommonSubscriber(listener, this@WorkSpacePresenter)
        val attachContext = view!!.getAttachContext()
        // Transformer and subscriber come from the same branch. The progress transformer uses the
        // progress mapper, and the progress subscriber needs a non-null attach context, which !!
        // enforces.
        when (type) {
            MySubscriberType.PROGRESS_SUBSCRIBER ->
                observable.compose(UsedAppProgressTransformer)
                    .subscribeWith(MyProgressSubscriber(subscriber, attachContext!!))
            MySubscriberType.CUSTOM_SUBSCRIBER ->
                observable.compose(UsedAppCustomTransformer)
                    .subscribeWith(MyCustomSubscriber(subscriber))
            else -> {}
        }
    }

    fun onOtherApp() {
        // Same flow as onUsedApp, but it reads the full app list and delivers it to onOtherApp.
        val observable = api.onAppList()
        val type = MySubscriberType.PROGRESS_SUBSCRIBER
        val listener = object : MySubscriberOnNextListener<Any>() {
            override fun onNext(result: Any?) {
                view?.onOtherApp(result as List<AppLib>)
            }
        }
        val subscriber = OtherAppCommonSubscriber(listener, this@WorkSpacePresenter)
        val attachContext = view!!.getAttachContext()
        when (type) {
            MySubscriberType.PROGRESS_SUBSCRIBER ->
                observable.compose(OtherAppProgressTransformer)
                    .subscribeWith(MyProgressSubscriber(subscriber, attachContext!!))
            MySubscriberType.CUSTOM_SUBSCRIBER ->
                observable.compose(OtherAppCustomTransformer)
                    .subscribeWith(MyCustomSubscriber(subscriber))
            else -> {}
        }
    }

    fun getAppTodoCount() {
        val observable = api.getAppTodoCount()
        // With the custom type, this request goes through the custom transformer and
        // MyCustomSubscriber, which is built without a context.
        val type = MySubscriberType.CUSTOM_SUBSCRIBER
        val listener = object : MySubscriberOnNextListener<Any>() {
            override fun onNext(result: Any?) {
                // A null payload arrives as an empty list, so the view gets an empty count list
                // rather than null.
                view?.getAppTodoCountSuccess(result as List<AppTodoCount>)
            }
        }
        val subscriber = AppTodoCountCommonSubscriber(listener, this@WorkSpacePresenter)
        val attachContext = view!!.getAttachContext()
        when (type) {
            MySubscriberType.PROGRESS_SUBSCRIBER ->
                observable.compose(AppTodoCountProgressTransformer)
                    .subscribeWith(MyProgressSubscriber(subscriber, attachContext!!))
            MySubscriberType.CUSTOM_SUBSCRIBER ->
                observable.compose(AppTodoCountCustomTransformer)
                    .subscribeWith(MyCustomSubscriber(subscriber))
            else -> {}
        }
    }

    fun getJumpAppLink(param: AppLinkParam) {
        val observable = api.getJumpAppLink(param)
        val type = MySubscriberType.PROGRESS_SUBSCRIBER
        // The listener keeps param so the returned link is stamped with the requested app's uuid
        // before the view sees it.
        val listener = JumpAppLinkListener(param, this)
        val subscriber = JumpAppLinkCommonSubscriber(listener, this@WorkSpacePresenter)
        val attachContext = view!!.getAttachContext()
        when (type) {
            MySubscriberType.PROGRESS_SUBSCRIBER ->
                observable.compose(JumpAppLinkProgressTransformer)
                    .subscribeWith(MyProgressSubscriber(subscriber, attachContext!!))
            MySubscriberType.CUSTOM_SUBSCRIBER ->
                observable.compose(JumpAppLinkCustomTransformer)
                    .subscribeWith(MyCustomSubscriber(subscriber))
            else -> {}
        }
    }

    fun getUserInfo() {
        val observable = api.getUserInfo()
        val type = MySubscriberType.PROGRESS_SUBSCRIBER
        val listener = object : MySubscriberOnNextListener<Any>() {
            override fun onNext(t: Any?) {
                // The payload is ignored here. Success is reported to the view and then broadcast
                // with REFRESH_USER_INFO, so other EventBus subscribers can reload user data.
                view?.onGetUserInfoSuccess()
                EventBus.getDefault().post(EventMessage<Any>(EventBusTag.REFRESH_USER_INFO))
            }

            // Returning true marks the error as handled, so UserInfoCommonSubscriber does not also
            // call dealNetError. The view only gets onFailed.
            override fun onError(code: Int, e: Throwable?, data: Any?): Boolean {
                view?.onFailed()
                return true
            }
        }
        val subscriber = UserInfoCommonSubscriber(listener, this@WorkSpacePresenter)
        val attachContext = view!!.getAttachContext()
        when (type) {
            MySubscriberType.PROGRESS_SUBSCRIBER ->
                observable.compose(UserInfoProgressTransformer)
                    .subscribeWith(MyProgressSubscriber(subscriber, attachContext!!))
            MySubscriberType.CUSTOM_SUBSCRIBER ->
                observable.compose(UserInfoCustomTransformer)
                    .subscribeWith(MyCustomSubscriber(subscriber))
            else -> {}
        }
    }
}
