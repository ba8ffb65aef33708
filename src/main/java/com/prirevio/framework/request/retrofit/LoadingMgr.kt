/*
 * Process-wide singleton that counts pending loading requests by caller hash code, so one
 * CommonLoading dialog stays up while any remain; each show should be paired with a dismiss using
 * the same code.
 */
package com.prirevio.framework.request.retrofit

import android.app.Activity
import android.content.Context

import com.prirevio.framework.utils.ListUtils
import com.prirevio.framework.view.loading.CommonLoading

import java.util.concurrent.CopyOnWriteArrayList

class LoadingMgr private constructor() {

    companion object {
        val instance: LoadingMgr by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LoadingMgr() }
    }

    private val countList = CopyOnWriteArrayList<Int>()
    private var mCommonLoading: CommonLoading? = null
    private var mContext: Context? = null

    fun dismissProgressDialog(hashCode: Int) {
        countList.remove(hashCode)
        if (ListUtils.isEmpty(countList)) {
            mCommonLoading?.closeLoading()
        }
    }

    /**
     * 显示加载进度动画
     */
    fun showProgressDialog(context: Context, hashCode: Int) {
        var created = false
        // A new context closes the old dialog and builds another, but keeps the existing counts.
        if (mContext == null || mContext != context) {
            mCommonLoading?.closeLoading()
            created = true
            mContext = context
            mCommonLoading = CommonLoading(context, "数据请求中...")
        }
        if (mContext is Activity) {
            if ((mContext as Activity).isFinishing) return
        }
        if (mContext is Activity) {
            if ((mContext as Activity).isDestroyed) return
        }
        // Shows only for the first request or a new dialog; two calls on one context show it once.
        if (ListUtils.isEmpty(countList) || created) mCommonLoading?.showLoading()
        countList.add(hashCode)
    }
}
