/*
 * Contract for a video host that enters and leaves full-screen custom views and reports whether it
 * is in that state.
 */
package com.telvonex.android.tjmhjygd.app.main.web.video;

import android.view.View;
import android.webkit.WebChromeClient;

public interface IVideo {
    boolean isVideoState();

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();
}
