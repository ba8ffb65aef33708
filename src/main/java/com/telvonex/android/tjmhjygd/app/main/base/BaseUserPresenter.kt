/*
 * Adds network calls to the upload presenter: fetching user info, refreshing it, and fetching a
 * public key. Each call wraps a callback in a listener that sends unhandled errors to the view,
 * then subscribes through a transformer and subscriber pair chosen by a subscriber type. Both
 * user-info calls store the result in UserMgr and then post REFRESH_USER_INFO on EventBus.
 */
package com.telvonex.android.tjmhjygd.app.main.base

import android.content.Context

import com.telvonex.android.tjmhjygd.app.main.network.MySubscriberType
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyCustomSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyProgressSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MySubscriberOnNextListener
import com.telvonex.android.tjmhjygd.app.main.user.UserInfo
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr
import com.telvonex.android.tjmhjygd.common.model.EventBusTag
import com.telvonex.android.tjmhjygd.common.model.EventMessage
import com.telvonex.android.tjmhjygd.network.RequestBusinessNoToken

import org.greenrobot.eventbus.EventBus

open class BaseUserPresenter<V : BaseUserView> : BaseUploadPresenter<V>() {

    /**
     * Hook for subclasses, empty by default. refreshUserInfo calls it after UserMgr holds the new
     * info and before the event is posted.
     */
    open fun onRefreshUserInfoSuccess() {}

    /**
     * Fetches user info and passes it to the view's onUserInfo. Errors the callback leaves
     * unhandled reach dealNetError through UserInfoListener.
     */
    fun getUserInfo() {
        val userInfo = api.getUserInfo()
        val type = MySubscriberType.CUSTOM_SUBSCRIBER
        val listener = UserInfoListener(object : MySubscriberOnNextListener<UserInfo>() {
            override fun onNext(result: UserInfo) {
                // The info is stored before the view and EventBus are told, so anything they
                // trigger that reads UserMgr sees the new info.
                UserMgr.getInstance().setUserInfo(result)
                view?.onUserInfo(result);
                // notify that the user info has changed
                EventBus.getDefault().post(EventMessage<Any>(EventBusTag.REFRESH_USER_INFO))
            }
        }, this)
        // A view must be attached. The non-null assertion throws here, before anything subscribes.
        val attachContext = view!!.getAttachContext()
        // The progress branch gives its subscriber the view's context, and the custom branch needs
        // none. With type fixed above, the custom branch is the one taken.
        when (type) {
            MySubscriberType.PROGRESS_SUBSCRIBER ->
                userInfo.compose(UserInfoProgressTransformer)
                    .subscribeWith(MyProgressSubscriber<UserInfo>(listener, attachContext))
            MySubscriberType.CUSTOM_SUBSCRIBER ->
                userInfo.compose(UserInfoCustomTransformer)
                    .subscribeWith(MyCustomSubscriber<UserInfo>(listener))
            else -> {}
        }
    }

    /**
     * Same flow as getUserInfo, except that success calls onRefreshUserInfoSuccess instead of the
     * view, and it uses the RefreshUserInfo listener, transformer and mapper.
     */
    fun refreshUserInfo(context: Context) {
        val userInfo = api.getUserInfo()
        val type = MySubscriberType.CUSTOM_SUBSCRIBER
        val listener = RefreshUserInfoListener(object : MySubscriberOnNextListener<UserInfo>() {
            override fun onNext(result: UserInfo) {
                UserMgr.getInstance().setUserInfo(result)
                onRefreshUserInfoSuccess()
                // notify that the user info has changed
                EventBus.getDefault().post(EventMessage<Any>(EventBusTag.REFRESH_USER_INFO))
            }
        }, this)
        val attachContext = view!!.getAttachContext()
        when (type) {
            MySubscriberType.PROGRESS_SUBSCRIBER ->
                userInfo.compose(RefreshUserInfoProgressTransformer)
                    .subscribeWith(MyProgressSubscriber<UserInfo>(listener, attachContext))
            MySubscriberType.CUSTOM_SUBSCRIBER ->
                userInfo.compose(RefreshUserInfoCustomTransformer)
                    .subscribeWith(MyCustomSubscriber<UserInfo>(listener))
            else -> {}
        }
    }

    /**
     * Requests the key from RequestBusinessNoToken's api rather than the presenter's api.
     */
    fun getPublicKey() {
        val publicKey = RequestBusinessNoToken.instance.api.getPublicKey()
        val type = MySubscriberType.CUSTOM_SUBSCRIBER
        val listener = PublicKeyListener(object : MySubscriberOnNextListener<String>() {
            override fun onNext(result: String) {
                view?.onPublicKeySuccess(result)
            }

            override fun onError(code: Int, e: Throwable?, data: String?): Boolean {
                // code 3020 still carries the public key in its data
                if (code == 3020) {
                    view?.onPublicKeySuccess(data);
                }
                // The base result is returned even for 3020, and PublicKeyListener uses it to
                // decide whether dealNetError also runs.
                return super.onError(code, e, data)
            }
        }, this)
        val attachContext = view!!.getAttachContext()
        when (type) {
            MySubscriberType.PROGRESS_SUBSCRIBER ->
                publicKey.compose(PublicKeyProgressTransformer)
                    .subscribeWith(MyProgressSubscriber<String>(listener, attachContext))
            MySubscriberType.CUSTOM_SUBSCRIBER ->
                publicKey.compose(PublicKeyCustomTransformer)
                    .subscribeWith(MyCustomSubscriber<String>(listener))
            else -> {}
        }
    }

}
