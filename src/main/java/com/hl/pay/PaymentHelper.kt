package com.hl.pay

import android.app.Activity
import com.hl.pay.weixin.PayState
import com.hl.pay.weixin.WxPayResponse
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Starts payments. The outcome comes only from the payment app: WeChat answers through the app's
 * WXPayEntryActivity, which hands the response to this handler (IWXAPI.handleIntent(intent, PaymentHelper)).
 */
object PaymentHelper : IWXAPIEventHandler {

    fun interface PayCallback {
        fun onPayResult(state: PayState, msg: String?)
    }

    private var pendingCallback: PayCallback? = null

    /**
     * Sends the signed order to WeChat; the callback gets FAILED at once when WeChat cannot take it.
     */
    fun startWeChatPay(activity: Activity, appId: String, payResponse: WxPayResponse, callback: PayCallback) {
        val api = WXAPIFactory.createWXAPI(activity, appId, true)
        api.registerApp(appId)
        if (!api.isWXAppInstalled) {
            callback.onPayResult(PayState.FAILED, "未安装微信")
            return
        }
        val req = PayReq().apply {
            this.appId = appId
            partnerId = payResponse.partnerid
            prepayId = payResponse.prepayid
            nonceStr = payResponse.noncestr
            timeStamp = payResponse.timestamp
            packageValue = payResponse.`package`
            sign = payResponse.sign
        }
        pendingCallback = callback
        if (!api.sendReq(req)) {
            pendingCallback = null
            callback.onPayResult(PayState.FAILED, "微信支付请求发送失败")
        }
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        val callback = pendingCallback ?: return
        pendingCallback = null
        when (resp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> callback.onPayResult(PayState.SUCCESS, resp.errStr)
            BaseResp.ErrCode.ERR_USER_CANCEL -> callback.onPayResult(PayState.CANCEL, resp.errStr)
            else -> callback.onPayResult(PayState.FAILED, resp?.errStr)
        }
    }
}
