/*
 * Forwards a WebView's full-screen custom-view events to an IVideo handler and logs each event.
 * With a null handler, both events are only logged and nothing else happens.
 */
package com.telvonex.android.tjmhjygd.app.main.web.video;

import android.view.View;
import android.webkit.WebChromeClient;

import com.litesuits.android.log.Log;

public class BaseWebChromeClient extends WebChromeClient {
    private IVideo mIVideo;

    public BaseWebChromeClient(IVideo mIVideo) {
        this.mIVideo = mIVideo;
    }

    /**
     * The view and callback are passed through unchanged, so the handler decides how to show the
     * view and when to call the callback.
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        Log.e("TAG","   =============onShowCustomView==========  "+mIVideo);
        if (mIVideo != null) {
            Log.e("TAG","   =============全屏==========  ");
            mIVideo.onShowCustomView(view, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        Log.e("TAG","   =============onHideCustomView==========  "+mIVideo);
        if (mIVideo != null) {
            Log.e("TAG","   =============取消全屏==========  ");
            mIVideo.onHideCustomView();
        }
    }
}
