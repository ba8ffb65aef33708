package com.telvonex.android.tjmhjygd.app.main.web

import androidx.fragment.app.Fragment
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.hl.arch.web.sdk.ISdk

/**
 * The standard SDK of a web page. ISdk declares no handler of its own, so this registers none;
 * every handler the pages call comes from the project SDK (QfySdkImpl).
 */
class MyIStandSdkImpl(webViewFragment: Fragment, bridgeWebView: BridgeWebView) : ISdk
