/*
 * Builds the push message service and the push common service with Robolectric and calls their
 * callbacks directly, as the push host would. Results are read from recorded broadcasts, started
 * activities, shared preferences, EventBus posts, or a server's device records. No server runs by
 * default. The tests that log in start one inside try/finally, so it stops even if an assert
 * fails.
 */
package com.telvonex.android.tjmhjygd.app.main.main.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.telvonex.android.tjmhjygd.AppDriver;
import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.login.LoginActivity;
import com.telvonex.android.tjmhjygd.app.main.main.MainActivity;
import com.telvonex.android.tjmhjygd.base.JCommonService;
import com.telvonex.android.tjmhjygd.base.JPushService;
import com.telvonex.android.tjmhjygd.common.model.EventMessage;
import com.prirevio.framework.utils.android.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import stubserver.BackendStandIn;

/** The push message service and the push common service, called as the push host calls them. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final AppDriver app = new AppDriver();
    /**
     * Broadcasts and started activities are recorded on the application context, so the shadow of
     * this object reads them.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void customMessageIsBroadcast() {
        CustomMessage message = new CustomMessage();
        message.message = "hello";
        JPushService service = pushService();
        // The service itself serves as the context argument, and a custom message is sent on as a
        // broadcast whose "msg" extra holds the text.
        service.onMessage(service, message);
        List<Intent> sent = shadowOf(context).getBroadcastIntents();
        assertEquals("com.jiguang.demo.message", sent.get(0).getAction());
        assertEquals("hello", sent.get(0).getStringExtra("msg"));
    }

    @Test
    public void registrationIdIsSavedAnnouncedAndSentAfterLogin() throws Exception {
        JPushService service = pushService();
        // A registration id is saved under "registrationId" in SharedPreferences and also
        // announced by broadcast.
        service.onRegister(service, "reg-0001");
        assertEquals("reg-0001", SharedPreferencesUtils.getInstance().get("registrationId", ""));
        assertEquals("com.jiguang.demo.register", shadowOf(context).getBroadcastIntents().get(0).getAction());
        // The server starts only after registration. Logging in then sends the saved id, which the
        // server stores as the device token.
        BackendStandIn server = new BackendStandIn().start();
        try {
            app.loginWithPassword("13800000001", "abc123456");
            assertEquals("reg-0001", server.state.devices.get("user-0001").get("deviceToken").getAsString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void notificationClickOpensItsRouteWhenLoggedIn() throws Exception {
        BackendStandIn server = new BackendStandIn().start();
        try {
            app.loginWithPassword("13800000001", "abc123456");
            MainActivity main = (MainActivity) app.activity;
            // Home is the selected tab just after login, so the later check on the Message tab
            // shows the click did something.
            assertTrue(main.findViewById(R.id.llHome).isSelected());
            JPushService service = pushService();
            // The route is read from routeUrl in the extras JSON. Once the click is handled, the
            // main screen selects the Message tab and shows MessageFragment.
            service.onNotifyMessageOpened(service, notification("{\"routeUrl\":\"tjmhjyyd://app/platform/main/im\"}"));
            app.settle(Duration.ofSeconds(1));
            assertTrue(main.findViewById(R.id.llMessage).isSelected());
            assertTrue(app.describe(), app.describe().contains("[MessageFragment]"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void notificationClickOpensTheLoginWithTheRouteWhenLoggedOut() {
        // EventBus delivers to a default @Subscribe method on the posting thread. An event posted
        // during the call is therefore caught before the subscriber is unregistered.
        Posted subscriber = new Posted();
        EventBus.getDefault().register(subscriber);
        JPushService service = pushService();
        service.onNotifyMessageOpened(service, notification("{\"routeUrl\":\"tjmhjyyd://app/platform/main/im\"}"));
        EventBus.getDefault().unregister(subscriber);
        Intent next = shadowOf(context).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // With no login, the login screen is started and the route is posted as event data so it
        // can be opened later.
        assertEquals(1019, subscriber.event.code);
        assertEquals("tjmhjyyd://app/platform/main/im", subscriber.event.data);
    }

    @Test
    public void notificationWithoutRouteOpensNothing() {
        JPushService service = pushService();
        // Extras with no routeUrl and null extras both start nothing.
        service.onNotifyMessageOpened(service, notification("{}"));
        service.onNotifyMessageOpened(service, notification(null));
        assertNull(shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void commonServiceIsDeclaredAndStarts() throws PackageManager.NameNotFoundException {
        // getServiceInfo throws NameNotFoundException when a service is not declared, which fails
        // the test.
        context.getPackageManager().getServiceInfo(new ComponentName(context, JCommonService.class), 0);
        context.getPackageManager().getServiceInfo(new ComponentName(context, JPushService.class), 0);
        // The common service can be created, and binding to it returns no binder.
        assertNull(Robolectric.buildService(JCommonService.class).create().get().onBind(new Intent()));
    }

    /**
     * EventBus only finds public subscriber methods, so onEvent is public. The last event received
     * is kept in the field for the asserts.
     */
    public static class Posted {
        EventMessage<?> event;

        @Subscribe
        public void onEvent(EventMessage<?> event) {
            this.event = event;
        }
    }

    private JPushService pushService() {
        // create() runs onCreate, and get() returns the instance without starting or binding it.
        return Robolectric.buildService(JPushService.class).create().get();
    }

    private static NotificationMessage notification(String extras) {
        NotificationMessage message = new NotificationMessage();
        // Only the extras are set; they are what the click handler reads the route from.
        message.notificationExtras = extras;
        return message;
    }
}
