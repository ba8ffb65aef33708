/*
 * Wraps plugin-related network calls behind a lazily created singleton. init must set a Context
 * before any request is subscribed, because error display and the progress subscriber read it.
 * Each request goes through commonSubscribe, which runs it on the IO scheduler, unwraps the
 * response body on the main thread, and sends failures first to the caller's listener and then to
 * a shared error display. getPluginToken chains three requests (signature from the plugin server,
 * authorization code from the host server, then the token), and each step starts only from the
 * previous step's non-null result. checkPluginsUpdate is a single request that hands back the
 * application list.
 */
package com.telvonex.android.tjmhjygd.pluginsManage

import android.content.Context
import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.base.MyApiEventProvider
import com.telvonex.android.tjmhjygd.app.main.network.ApiException
import com.telvonex.android.tjmhjygd.app.main.network.MySubscriberType
import com.telvonex.android.tjmhjygd.app.main.network.ObservableHandler
import com.telvonex.android.tjmhjygd.app.main.network.RequestApiInterface
import com.telvonex.android.tjmhjygd.app.main.network.bean.PluginCheckChildInfo
import com.telvonex.android.tjmhjygd.app.main.network.bean.PluginCheckInfo
import com.telvonex.android.tjmhjygd.app.main.network.bean.PluginCheckParam
import com.telvonex.android.tjmhjygd.app.main.network.bean.PluginSignature
import com.telvonex.android.tjmhjygd.app.main.network.bean.PluginToken
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyCustomSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MyProgressSubscriber
import com.telvonex.android.tjmhjygd.app.main.network.subscriber.MySubscriberOnNextListener
import com.telvonex.android.tjmhjygd.common.ChannelHelper
import com.telvonex.android.tjmhjygd.network.RequestBusiness
import com.elvishew.xlog.XLog
import com.hl.arch.api.ApiEvent
import com.hl.utils.BaseUtil
import com.hl.utils.showShortError
import com.prirevio.framework.base.BaseView
import com.prirevio.framework.request.data.BaseResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

open class PluginApiHelper {

    lateinit var context: Context

    /**
     * Resolved once per instance from the app channel; the three listed channel names pick a fixed
     * server, and any other channel falls back to the string resource.
     */
    val pluginBaseUrl : String = when (ChannelHelper.getChannel(BaseUtil.app)) {
        "EnvT" -> {
            "https://test-api.plugin.example/manager/"
        }
        "EnvR" -> {
            "https://api.plugin.example/manager/"
        }
        "EnvD" -> {
            "https://dev-api.plugin.example/manager/"
        }
        else -> {
            BaseUtil.app.getString(R.string.plugin_base_url)
        }
    }

    /**
     * Lazy, so the client for pluginBaseUrl is built on the first plugin request; it serves the
     * signature and token calls, while api serves the host calls.
     */
    private val pluginApi: RequestApiInterface by lazy {
        RequestBusiness.instance.getAPI(pluginBaseUrl)
    }

    private val api : RequestApiInterface by lazy {
        RequestBusiness.instance.api
    }

    companion object {
        /**
         * Process-wide shared instance; calling init on it replaces the context for every later
         * caller.
         */
        val instance: PluginApiHelper by lazy {
            PluginApiHelper()
        }

    }

    /**
     * Returns this so callers can chain calls. It must run before commonSubscribe, which reads the
     * lateinit context and would otherwise throw UninitializedPropertyAccessException.
     */
    fun init(context: Context) : PluginApiHelper {
        this.context = context
        return this
    }


    protected inline fun <reified T:Any> Observable<out BaseResponse<T>>.commonSubscribe(
        subscriberType: MySubscriberType,
        subscriberOnNextListener: MySubscriberOnNextListener<T>
    ){
        // Wraps the caller's listener, and onNext passes straight through. In onError the caller
        // can claim the error by returning true; otherwise it is shown through the context, as
        // BaseView.dealNetError when the context implements BaseView, else as a short error
        // message.
        val commonSubscriberOnNextListener = object: MySubscriberOnNextListener<T>(){
            override fun onNext(t: T) {
                subscriberOnNextListener.onNext(t)
            }

            override fun onError(code: Int, e: Throwable?, data: T?): Boolean {
                if(subscriberOnNextListener.onError(code, e, data)){
                    return true
                }else{
                    when (context) {
                        is BaseView -> (context as BaseView).dealNetError(code, e)
                        else -> showShortError(context, e?.message ?: "")
                    }
                    return false
                }
            }

        }
        // 成功时取出数据（为空则新建实例），失败时发出事件并转为 ApiException
        val result = ObservableTransformer<BaseResponse<T>, T> { tObservable ->
            tObservable.flatMap { response ->
                val event = MyApiEventProvider().createApiEvent(response.code, response.msg)
                if (event is ApiEvent.Success) {
                    // A null data field becomes a fresh instance created by reflection, so T needs
                    // a public no-argument constructor or this throws.
                    ObservableHandler.createData(response.data ?: T::class.java.newInstance())
                } else {
                    // Non-success codes are posted on the default EventBus before the error is
                    // emitted, and the ApiException carries the response data along with the
                    // error.
                    EventBus.getDefault().post(event)
                    val e = ApiException(response.code, response.msg)
                    e.data = response.data
                    Observable.error<T>(e)
                }
            }.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
        // Only the two listed subscriber types subscribe; any other type leaves the request
        // unsubscribed, and no callback fires.
        when (subscriberType) {
            MySubscriberType.PROGRESS_SUBSCRIBER -> {
                val subscriber = MyProgressSubscriber(commonSubscriberOnNextListener, context)
                compose(result).subscribeWith(subscriber)
            }
            MySubscriberType.CUSTOM_SUBSCRIBER -> {
                val subscriber = MyCustomSubscriber(commonSubscriberOnNextListener)
                compose(result).subscribeWith(subscriber)
            }
            else -> {}
        }
    }



    // 获取插件token
    fun getPluginToken(appEnum: AppEnum,onSuccess: (String?) -> Unit){
        val businessCode = appEnum.businessCode
        XLog.d("插件前置请求--businessCode = $businessCode")
        // Starts the chain; onSuccess fires only after all three requests succeed, and it receives
        // the token, which may be null.
        getSignature1(businessCode,onSuccess)
    }

    // 接口顺序 获取签名
    private fun getSignature1(businessCode: String,onSuccess: (String?) -> Unit){
        pluginApi.getSignature1(businessCode)
            .commonSubscribe(
                MySubscriberType.CUSTOM_SUBSCRIBER,
                object : MySubscriberOnNextListener<PluginSignature>(){
                    override fun onNext(pluginSignature: PluginSignature?) {
                        XLog.d("插件获取数字签名 = success")
                        // A null signature ends the chain here without ever calling onSuccess.
                        pluginSignature?.let { getAuthCode1(it,businessCode,onSuccess) }
                    }
                }
            )
    }

    // 接口顺序 宿主获取插件授权码
    private fun getAuthCode1(pluginSignature: PluginSignature,businessCode: String,onSuccess: (String?) -> Unit){
        // The signature fields go to the host api rather than pluginApi, and the resulting code is
        // forwarded to the token request together with the same businessCode.
        api.getAuthCode1(pluginSignature.appKey,pluginSignature.nonce,pluginSignature.curTime,pluginSignature.signature)
            .commonSubscribe(
                MySubscriberType.CUSTOM_SUBSCRIBER,
                object : MySubscriberOnNextListener<String>(){
                    override fun onNext(authCode: String?) {
                        XLog.d("宿主获取插件的授权码 = success")
                        // A null authorization code stops the chain, so onSuccess is never called
                        // in that case.
                        authCode?.let { getPluginToken1(it,businessCode,onSuccess) }
                    }
                }
            )
    }

    // 接口顺序 插件获取token
    private fun getPluginToken1(authCode: String,businessCode: String,onSuccess: (String?) -> Unit){
        pluginApi.getPluginToken1(authCode,businessCode)
            .commonSubscribe(
                MySubscriberType.CUSTOM_SUBSCRIBER,
                object : MySubscriberOnNextListener<PluginToken>(){
                    override fun onNext(pluginToken: PluginToken?) {
                        XLog.d("插件获取token = success")
                        // Final step; onSuccess is called even when pluginToken is null, receiving
                        // null.
                        onSuccess(pluginToken?.token)
                    }
                }
            )
    }


    // 检测插件更新
    fun checkPluginsUpdate(param: PluginCheckParam,onFail: (String) -> Boolean ,onSuccess: (List<PluginCheckChildInfo>) -> Unit){
        api.checkPluginsUpdate(param)
            .commonSubscribe(
                MySubscriberType.CUSTOM_SUBSCRIBER,
                object : MySubscriberOnNextListener<PluginCheckInfo>(){
                    override fun onNext(t: PluginCheckInfo?) {
                        // A null body skips onSuccess, so neither callback runs in that case.
                        if (t != null) {
                            onSuccess(t.applications)
                        }
                    }

                    override fun onError(
                        code: Int,
                        e: Throwable?,
                        data: PluginCheckInfo?
                    ): Boolean {
                        // The return value of onFail decides whether the default display in
                        // commonSubscribe is skipped (true) or shown (false); a null throwable
                        // message becomes fixed fallback text.
                        return onFail(e?.message ?: "未知错误")
                    }
                }
            )
    }
}
