// Stand-in for VasDolly's ChannelReaderUtil (com.tencent.vasdolly.helper). The real tool reads a
// channel written into the signed APK; here the channel is a setting: the manifest
// <meta-data android:name="channel">, else a string resource named "channel", else null.
package com.tencent.vasdolly.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelReaderUtil {

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("channel") != null) {
                return String.valueOf(info.metaData.get("channel"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // Our own package is always installed; fall through to the resource.
        }
        int id = context.getResources().getIdentifier("channel", "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
