// Stand-in for the DCloud uni mini-program SDK (io.dcloud.feature.sdk.Interface): receives an
// event sent by a running mini-program, with the callback that answers it.
package io.dcloud.feature.sdk.Interface;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

public interface IOnUniMPEventCallBack {
    void onUniMPEventReceive(String appid, String event, Object data, DCUniMPJSCallback callback);
}
