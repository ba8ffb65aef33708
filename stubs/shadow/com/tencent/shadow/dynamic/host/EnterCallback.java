// Stand-in for Tencent Shadow's EnterCallback (com.tencent.shadow.dynamic.host): told by a plugin
// manager when to show and close a loading view and when the plugin has been entered.
package com.tencent.shadow.dynamic.host;

import android.view.View;

public interface EnterCallback {
    void onShowLoadingView(View view);

    void onCloseLoadingView();

    void onEnterComplete();
}
