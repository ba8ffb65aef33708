// Stand-in for JsBridge's BridgeHandler (com.github.lzyzsd.jsbridge): handles one named call from
// the page, with its data and the function that answers the page.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
