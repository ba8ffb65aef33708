// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge): a WebView that keeps the
// native handlers registered by name; dispatch() runs the handler for a call by name, which is
// what a call from the page's JavaScript arrives as.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** A later registration under the same name replaces the earlier one. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** Runs the handler registered under handlerName; false when there is none. */
    public boolean dispatch(String handlerName, String data, CallBackFunction callBack) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            return false;
        }
        handler.handler(data, callBack);
        return true;
    }
}
