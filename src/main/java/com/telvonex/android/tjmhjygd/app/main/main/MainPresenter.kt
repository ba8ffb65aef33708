/*
 * Issues the main screen's network calls through api and reports results to an IMainView. Each
 * public request hands an Observable of BaseResponse, a subscriber type and two transformers to
 * commonSubscribe. commonSubscribe wraps the caller's listener so that errors it does not consume
 * reach view.dealNetError. The type picks what runs: PROGRESS_SUBSCRIBER composes the plain
 * transformer with MyProgressSubscriber, and CUSTOM_SUBSCRIBER composes the Custom one with
 * MyCustomSubscriber. A view must be attached before any request, since commonSubscribe
 * dereferences it with !!.
 */
package com.telvonex.android.tjmhjygd.app.main.main

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.telvonex.android.tjmhjygd.app.main.base.BaseUserPresenter
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseIntoParam
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.EnterpriseList
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.MessageCount
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.MessageCountParam
import com.telvonex.android.tjmhjygd.app.main.network.MySubscriberType
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyCustomSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyProgressSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MySubscriberOnNextListener
import com.hl.utils.DeviceInfoUtil
import com.prirevio.framework.request.data.BaseResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

class MainPresenter : BaseUserPresenter<IMainView>() {
    fun onEnterpriseList() {
        commonSubscribe(
            api.onEnterpriseList(),
            MySubscriberType.PROGRESS_SUBSCRIBER,
            object : MySubscriberOnNextListener<EnterpriseList>() {
                // view is read with ?. at delivery time, so a view gone by then is skipped
                // silently.
                override fun onNext(result: EnterpriseList) {
                    view?.onEnterpriseResult(result)
                }
            },
            EnterpriseListTransformer,
            EnterpriseListCustomTransformer
        )
    }

    /**
     * When the response has no data, the mappers supply an empty list, so on success
     * onMessageCount gets a list, never null.
     */
    fun requestMessageCount(param:MessageCountParam) {
        commonSubscribe(
            api.getMessageCount(param),
            MySubscriberType.PROGRESS_SUBSCRIBER,
            object : MySubscriberOnNextListener<List<MessageCount>>() {
                override fun onNext(result: List<MessageCount>) {
                    view?.onMessageCount(result)
                }
            },
            MessageCountTransformer,
            MessageCountCustomTransformer
        )
    }

    fun intoEnterprise(param: EnterpriseIntoParam) {
        commonSubscribe(
            api.intoEnterprise(param),
            MySubscriberType.PROGRESS_SUBSCRIBER,
            object : MySubscriberOnNextListener<Any>() {
                // The response body is ignored. The view is told the enterpriseUuid of the same
                // param that was sent.
                override fun onNext(t: Any) {
                    view?.intoSuccess(param.enterpriseUuid)
                }
            },
            IntoEnterpriseTransformer,
            IntoEnterpriseCustomTransformer
        )
    }

    /**
     * Collects device, screen and user details into a PostUMParam and posts them with
     * CUSTOM_SUBSCRIBER, so no progress subscriber is used. Failures still go through
     * commonSubscribe's error wrapper.
     */
    fun requestUMInfo(umToken:String,userId:String){
        val param = PostUMParam()
        param.deviceToken = umToken// 友盟的设备id
        param.deviceImei= DeviceUtils.getUniqueDeviceId()//手机序列号
        // Width and height are joined by a star, e.g. a 1080 by 2340 screen gives "1080*2340".
        param.screen="${ScreenUtils.getScreenWidth()}*${ScreenUtils.getScreenHeight()}"// 分辨率
        param.deviceName=DeviceInfoUtil.getDeviceId()// 平台设备名称
        param.systemName=""// 平台系统名称
        param.systemVersion=DeviceInfoUtil.getDeviceAndroidVersion()// 平台系统版本
        param.userId=userId// 当前登录用户id
        commonSubscribe(
            api.requestUMInfo(param),
            MySubscriberType.CUSTOM_SUBSCRIBER,
            object : MySubscriberOnNextListener<Any>() {
                // Success needs no action here, and the result is discarded.
                override fun onNext(t: Any) {
                }
            },
            UmInfoTransformer,
            UmInfoCustomTransformer
        )
    }

    /**
     * Both transformers must be passed, but only the one matching type is composed.
     */
    private fun <T> commonSubscribe(
        ob: Observable<BaseResponse<T>>,
        type: MySubscriberType,
        subscriberOnNextListener: MySubscriberOnNextListener<T>,
        transformer: ObservableTransformer<BaseResponse<T>, T>,
        customTransformer: ObservableTransformer<BaseResponse<T>, T>
    ) {
        // Errors not consumed by the listener are handed to the view
        val listener = object : MySubscriberOnNextListener<T>() {
            override fun onNext(t: T) {
                subscriberOnNextListener.onNext(t)
            }

            // Returning true means the caller's listener consumed the error. false means it went
            // on to view.dealNetError, and false is then returned as well.
            override fun onError(code: Int, e: Throwable?, data: T?): Boolean {
                if (!subscriberOnNextListener.onError(code, e, data)) {
                    view?.dealNetError(code, e)
                    return false
                }
                return true
            }
        }
        // The !! throws NullPointerException when no view is attached, before any request is
        // subscribed. In the progress case attachContext must also be non-null.
        val attachContext = view!!.attachContext
        when (type) {
            MySubscriberType.PROGRESS_SUBSCRIBER -> {
                val subscriber = MyProgressSubscriber(listener, attachContext!!)
                // subscribeWith starts the request. The returned subscriber is not stored by this
                // presenter.
                ob.compose(transformer).subscribeWith(subscriber)
            }
            MySubscriberType.CUSTOM_SUBSCRIBER -> {
                val subscriber = MyCustomSubscriber(listener)
                ob.compose(customTransformer).subscribeWith(subscriber)
            }
            else -> {}
        }
    }
}
