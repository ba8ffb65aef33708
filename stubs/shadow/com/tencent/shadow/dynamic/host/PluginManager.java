// Stand-in for Tencent Shadow's host-side PluginManager (com.tencent.shadow.dynamic.host). No
// plugin runtime exists here: enter() records what it was asked to open (in ENTERED, newest last)
// and reports the entry as complete.
package com.tencent.shadow.dynamic.host;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class PluginManager {

    /** One request to enter a plugin. */
    public static class Entry {
        public final PluginManager manager;
        public final long fromId;
        public final Bundle bundle;

        Entry(PluginManager manager, long fromId, Bundle bundle) {
            this.manager = manager;
            this.fromId = fromId;
            this.bundle = bundle;
        }
    }

    public static final List<Entry> ENTERED = new ArrayList<>();

    public void enter(Context context, long fromId, Bundle bundle, EnterCallback callback) {
        ENTERED.add(new Entry(this, fromId, bundle));
        if (callback != null) {
            callback.onEnterComplete();
        }
    }
}
