// Stand-in for the DCloud uni mini-program SDK's entry point (io.dcloud.feature.sdk). No
// mini-program runtime exists here: the SDK records what it was asked to release (released) and to
// open (opened, newest last), keeps the callbacks it is given, and sendUniMPEvent() hands an event
// from a mini-program to the kept event callback.
package io.dcloud.feature.sdk;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.dcloud.feature.sdk.Interface.ICallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPInitCallBack;
import io.dcloud.feature.sdk.Interface.IMenuButtonClickCallBack;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

public class DCUniMPSDK {

    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    /** A mini-program that was opened: its app id and the page path (null for the start page). */
    public static class UniMP implements IUniMP {
        public final String appid;
        public final String path;
        public boolean hidden;

        UniMP(String appid, String path) {
            this.appid = appid;
            this.path = path;
        }

        @Override
        public boolean closeUniMP() {
            return INSTANCE.opened.remove(this);
        }

        @Override
        public boolean hideUniMP() {
            hidden = true;
            return true;
        }
    }

    public final List<UniMP> opened = new ArrayList<>();
    /** appid and wgt path of each release request. */
    public final List<String[]> released = new ArrayList<>();

    private DCSDKInitConfig config;
    private IOnUniMPEventCallBack eventCallBack;
    private IMenuButtonClickCallBack menuButtonClickCallBack;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public boolean isInitialize() {
        return config != null;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPInitCallBack callBack) {
        this.config = config;
        if (callBack != null) {
            callBack.onInitFinished(true);
        }
    }

    /** Code 1 when the wgt file exists, -1 otherwise. */
    public void releaseWgtToRunPath(String appid, UniMPReleaseConfiguration configuration, ICallBack callBack) {
        released.add(new String[]{appid, configuration.wgtPath});
        boolean found = configuration.wgtPath != null && new File(configuration.wgtPath).isFile();
        if (callBack != null) {
            callBack.onCallBack(found ? 1 : -1, found ? null : "wgt file not found: " + configuration.wgtPath);
        }
    }

    public IUniMP openUniMP(Context context, String appid) {
        return open(appid, null);
    }

    public IUniMP openUniMP(Context context, String appid, UniMPOpenConfiguration configuration) {
        return open(appid, configuration.path);
    }

    private IUniMP open(String appid, String path) {
        UniMP uniMP = new UniMP(appid, path);
        opened.add(uniMP);
        return uniMP;
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        this.eventCallBack = callBack;
    }

    public void setDefMenuButtonClickCallBack(IMenuButtonClickCallBack callBack) {
        this.menuButtonClickCallBack = callBack;
    }

    /** What a running mini-program does to call the host; false when no event callback is set. */
    public boolean sendUniMPEvent(String appid, String event, Object data, DCUniMPJSCallback callback) {
        if (eventCallBack == null) {
            return false;
        }
        eventCallBack.onUniMPEventReceive(appid, event, data, callback);
        return true;
    }
}
