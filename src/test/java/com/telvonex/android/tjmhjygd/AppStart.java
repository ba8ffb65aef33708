package com.telvonex.android.tjmhjygd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.BackendStandIn;

/**
 * The app's start (see README): the backend stand-in on 127.0.0.1, then the launcher activity under
 * Robolectric, following each activity a screen starts and printing each screen. -Dapp.taps="a,b" taps
 * the shown texts a, then b, one on each screen where it appears.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        BackendStandIn server = new BackendStandIn().start();
        try {
            AppDriver app = new AppDriver().launch();
            String[] taps = System.getProperty("app.taps", "").split(",");
            int tap = 0;
            for (int screen = 0; screen < 20; screen++) {
                app.settle(Duration.ofSeconds(3));
                System.out.println("== " + app.describe());
                while (tap < taps.length && !taps[tap].isEmpty() && app.text(taps[tap]) != null) {
                    System.out.println("-- tap " + taps[tap]);
                    app.tap(taps[tap++]);
                }
                if (!app.follow()) break;
            }
        } finally {
            server.stop();
        }
    }
}
