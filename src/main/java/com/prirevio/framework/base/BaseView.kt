/*
 * Contract that presenters call to toggle loading, show messages, empty or error states, and
 * report network failures.
 */
package com.prirevio.framework.base

import android.content.Context

interface BaseView {

    /**
     * 展示loading
     */
    fun showLoading()

    /**
     * 隐藏loading
     */
    fun dismissLoading()

    /**
     * 展示简单消息
     */
    fun showMsg(msg: String?)

    /**
     * 没有数据
     */
    fun showEmpty(vararg str: String)

    /**
     * 加载失败
     */
    fun showError(vararg str: String)

    /**
     * 网络连接失败
     */
    fun dealNetError(code: Int, e: Throwable?)

    /**
     * The return type is nullable, so callers must handle a view with no context.
     */
    fun getAttachContext(): Context?
}
