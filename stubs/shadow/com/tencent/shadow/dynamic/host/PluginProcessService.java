// Stand-in for Tencent Shadow's PluginProcessService (com.tencent.shadow.dynamic.host): the
// service a plugin process runs in. Here it only answers a bind with a plain Binder.
package com.tencent.shadow.dynamic.host;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class PluginProcessService extends Service {

    private final Binder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
