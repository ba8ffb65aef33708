/*
 * Builds ISdk implementations for a given fragment and BridgeWebView, either project-specific or
 * standard, and supplies a fixed user-agent string.
 */
package com.telvonex.android.tjmhjygd.app.main.web

import androidx.fragment.app.Fragment
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.hl.arch.web.sdk.ISdk

class MyCustomerISdkImplProvider {

    /**
     * Each call constructs a new instance, so nothing is shared between calls.
     */
    fun provideProjectSdkImpl(webViewFragment: Fragment, bridgeWebView: BridgeWebView): ISdk {
        return QfySdkImpl(webViewFragment, bridgeWebView)
    }

    /**
     * 标准的sdk
     */
    fun provideStandSdkImpl(webViewFragment: Fragment, bridgeWebView: BridgeWebView): ISdk {
        return MyIStandSdkImpl(webViewFragment, bridgeWebView)
    }

    /**
     * Always returns the same constant.
     */
    fun provideUserAgent(): String {
        return "JsBridge"
    }
}
