/*
 * Follows the launch path through APPSplashActivity. On the first run the agreement must be
 * answered: agreeing stores the choice and leads to LoginActivity, and disagreeing closes the
 * splash without storing anything. A later launch shows no agreement and moves on after a delay.
 * The tests expect app.launch() to start again from the launcher while the stored choice is kept,
 * and follow() to return false when nothing was started.
 */
package com.telvonex.android.tjmhjygd.app.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.telvonex.android.tjmhjygd.AppDriver;
import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubserver.BackendStandIn;

/** The splash, the agreement and its two links, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private BackendStandIn server;
    private final AppDriver app = new AppDriver();

    @Before
    public void startServer() throws Exception {
        server = new BackendStandIn().start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void firstRunAgreeSavesChoiceAndOpensLogin() {
        app.launch();
        assertTrue(app.activity instanceof APPSplashActivity);
        app.click(R.id.agreement_agree);
        assertTrue(app.follow());
        assertTrue(app.activity instanceof LoginActivity);

        // The choice is kept: the next launch shows no agreement and moves on after 2 s.
        app.launch();
        // No agree button means the agreement was not shown on this launch.
        assertNull(app.activity.findViewById(R.id.agreement_agree));
        // 1900 ms and then 200 ms bracket the 2 s delay: nothing is started by 1.9 s, and the next
        // screen is started by 2.1 s.
        app.settle(Duration.ofMillis(1900));
        assertNull(shadowOf(app.activity).peekNextStartedActivity());
        app.settle(Duration.ofMillis(200));
        assertTrue(app.follow());
        assertTrue(app.activity instanceof LoginActivity);
    }

    @Test
    public void leavingDuringTheDelayOpensNothing() {
        app.launch();
        app.click(R.id.agreement_agree);
        assertTrue(app.follow());
        // A second splash built directly; since the choice is already stored, it goes straight
        // into the delay, and backing out and destroying it must cancel the pending jump.
        ActivityController<APPSplashActivity> splash = Robolectric.buildActivity(APPSplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Three seconds is past the 2 s delay, so a jump that survived the destroy would show up
        // here.
        app.settle(Duration.ofSeconds(3));
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
    }

    @Test
    public void disagreeClosesAndAsksAgain() {
        app.launch();
        app.click(R.id.agreement_disagree);
        // Disagreeing finishes the splash without starting anything, and the relaunch below shows
        // the agreement again.
        assertTrue(app.activity.isFinishing());
        assertFalse(app.follow());

        app.launch();
        assertNotNull(app.activity.findViewById(R.id.agreement_agree));
    }

    @Test
    public void agreementLinksOpenTheWebContainer() {
        String[] urls = {"https://cdn.example/app/xieyi/yyd_agreement.html", "https://cdn.example/app/xieyi/yyd_privacy.html"};
        for (int i = 0; i < 2; i++) {
            app.launch();
            TextView content = app.activity.findViewById(R.id.agreement_content);
            // The two links are clickable spans in the agreement text, in order: index 0 opens the
            // agreement page and index 1 the privacy page.
            ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
            assertEquals(2, links.length);
            // Calling onClick on the span directly skips hit-testing the text.
            links[i].onClick(content);
            assertTrue(app.follow());
            assertTrue(app.describe(), app.describe().contains("MyWebViewFragment"));
            assertEquals(urls[i], shadowOf(webView(app.root())).getLastLoadedUrl());
        }
    }

    /**
     * Depth-first search of the view tree for the first WebView; returns null when the tree has
     * none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
