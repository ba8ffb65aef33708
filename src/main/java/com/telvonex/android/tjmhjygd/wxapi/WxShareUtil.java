/*
 * Wraps one registered WeChat open SDK API object, created lazily as a process-wide singleton on
 * the application context. It serves two kinds of share and launches mini programs. Both share
 * methods build a WXMediaMessage and pass it to sendWithThumb. On a new thread, that method loads
 * the cover through Glide, JPEG-compresses it under a byte cap and sends the request; an empty or
 * failed cover still sends, just without a thumbnail. openWxMini sends on the calling thread and
 * returns the SDK's result.
 */
package com.telvonex.android.tjmhjygd.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.elvishew.xlog.XLog;
import com.telvonex.android.tjmhjygd.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Sharing to WeChat and opening WeChat mini programs through the WeChat open SDK, registered
 * with the app id from the wx_app_id setting.
 */
public class WxShareUtil {

    /**
     * The cover is requested at 150 by 150 pixels. The limits cap the thumbnail bytes at 32 KB for
     * web pages and 128 KB for mini programs.
     */
    private static final int THUMB_SIZE = 150;
    private static final int WEB_THUMB_LIMIT = 32 * 1024;
    private static final int MINI_THUMB_LIMIT = 128 * 1024;

    private static WxShareUtil instance;

    private final Context appContext;
    private final IWXAPI api;

    /**
     * synchronized so that two threads cannot both create an instance.
     */
    public static synchronized WxShareUtil getInstance(Context context) {
        if (instance == null) {
            // The application context means the singleton does not keep the caller's activity.
            instance = new WxShareUtil(context.getApplicationContext());
        }
        return instance;
    }

    private WxShareUtil(Context appContext) {
        this.appContext = appContext;
        String appId = appContext.getString(R.string.wx_app_id);
        // The true argument asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(appContext, appId, true);
        api.registerApp(appId);
    }

    public boolean isWeiXinAppInstall() {
        return api.isWXAppInstalled();
    }

    /**
     * Shares a web page link; scene is SendMessageToWX.Req.WXSceneSession (0, a chat) or
     * WXSceneTimeline (1, moments). The cover image is fetched first, off the main thread.
     */
    public void shareWebViewToWx(Context context, String link, String coverUrl, String title, String desc, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = desc;
        sendWithThumb(message, coverUrl, WEB_THUMB_LIMIT, "webpage", scene);
    }

    /**
     * Shares a mini program page; webpageUrl is the fallback page for old WeChat versions and
     * miniprogramType is "0" release, "1" test or "2" preview.
     */
    public void shareUniToWx(Context context, String webpageUrl, String miniprogramType, String userName, String path,
                             String title, String desc, String coverUrl, int scene) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = webpageUrl;
        miniProgram.miniprogramType = parseType(miniprogramType);
        miniProgram.userName = userName;
        miniProgram.path = path;
        WXMediaMessage message = new WXMediaMessage(miniProgram);
        message.title = title;
        message.description = desc;
        sendWithThumb(message, coverUrl, MINI_THUMB_LIMIT, "miniProgram", scene);
    }

    /**
     * Opens a mini program (userName is its original id); false when WeChat did not take the
     * request.
     */
    public boolean openWxMini(String userName, String path, int miniProgramType) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = miniProgramType;
        return api.sendReq(req);
    }

    private void sendWithThumb(WXMediaMessage message, String coverUrl, int limit, String type, int scene) {
        new Thread(() -> {
            if (!TextUtils.isEmpty(coverUrl)) {
                try {
                    // submit(...).get() blocks until Glide finishes, which is why this runs on its
                    // own thread.
                    Bitmap cover = Glide.with(appContext).asBitmap().load(coverUrl).submit(THUMB_SIZE, THUMB_SIZE).get();
                    message.thumbData = compress(cover, limit);
                } catch (Exception e) {
                    // A load or compress failure is only logged with the cover URL, and the
                    // message goes out without thumbData.
                    XLog.w("分享封面加载失败：" + coverUrl, e);
                }
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction is the type plus the current time in ms, a tag that tells requests
            // apart.
            req.transaction = type + System.currentTimeMillis();
            req.message = message;
            req.scene = scene;
            // The result of sendReq is dropped, so callers are not told whether WeChat took the
            // request.
            api.sendReq(req);
        }).start();
    }

    private static byte[] compress(Bitmap bitmap, int limit) {
        // Lowers JPEG quality by 10 at a time from 100 until the bytes fit the limit. Quality 10
        // is the last one tried; if even that is over the limit, those bytes are returned anyway.
        int quality = 100;
        byte[] bytes;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            quality -= 10;
        } while (bytes.length > limit && quality > 0);
        return bytes;
    }

    private static int parseType(String type) {
        try {
            // A null or non-numeric type falls back to release, and any number is passed through
            // as it is.
            return Integer.parseInt(type.trim());
        } catch (Exception e) {
            return WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        }
    }
}
