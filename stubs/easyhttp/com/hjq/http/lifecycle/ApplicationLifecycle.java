// Stand-in for EasyHttp's ApplicationLifecycle (com.hjq.http): a LifecycleOwner for requests tied
// to the whole app rather than a screen; its lifecycle stays RESUMED.
package com.hjq.http.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class ApplicationLifecycle implements LifecycleOwner {

    private static final ApplicationLifecycle INSTANCE = new ApplicationLifecycle();

    // Downloads may start from any thread, so the registry does not insist on the main thread.
    private final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

    private ApplicationLifecycle() {
        registry.setCurrentState(Lifecycle.State.RESUMED);
    }

    public static ApplicationLifecycle getInstance() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
