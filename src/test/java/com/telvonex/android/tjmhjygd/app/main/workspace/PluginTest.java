/*
 * Drives plugin apps opened through PluginManager, and a uni mini-program, under Robolectric, with
 * a BackendStandIn server supplying versions, signatures and downloads. Tests open a plugin by
 * tapping it in the workspace or through a RouteHelper or PluginHelper route, then poll
 * PluginManager.ENTERED, which records each enter request with its bundle and manager. Setup
 * clears that static list so that indexes 0 and 1 refer only to this test's entries. Tests change
 * the server state (pluginVersions, pluginSecrets) to force a newer download or a signature
 * failure, and stopping the server makes the update check fail. One test schedules the
 * offline-data reminder and reads the notification it posts.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace;

import static com.telvonex.android.tjmhjygd.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import com.telvonex.android.tjmhjygd.AppDriver;
import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.OffLineHelper;
import com.telvonex.android.tjmhjygd.app.main.route.RouteHelper;
import com.telvonex.android.tjmhjygd.app.main.PluginHelper;
import com.telvonex.android.tjmhjygd.app.main.shadow.pps.BSBXPluginProcessService;
import com.telvonex.android.tjmhjygd.app.main.shadow.pps.KHGLPluginProcessService;
import com.telvonex.android.tjmhjygd.app.main.worktask.WorkTimerHelper;
import com.telvonex.android.tjmhjygd.utils.WebUniSdk.WebUniSdk;
import com.hl.shadow.pluginmanager.ProcessPluginManager2;
import com.prirevio.framework.utils.ClickUtils;
import com.tencent.shadow.dynamic.host.PluginManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import stubserver.BackendStandIn;

/** Plugins through Shadow and uni mini-programs, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PluginTest {
    /**
     * The visitor plugin's route, which is also the PAGE_ROUTER expected in its entered bundle.
     */
    private static final String VISITOR = "tjmhjyyd://app/application/pkg17/visitorInvitation";
    private BackendStandIn server;
    private final AppDriver app = new AppDriver();
    /**
     * Set by the login in each test or in openVisitorApp; later steps set app.activity back to it.
     */
    private Activity main;

    @Before
    public void startServer() throws Exception {
        // Retries the bind every 500 ms and rethrows after the 601st BindException, roughly five
        // minutes of waiting.
        for (int i = 0; server == null; i++) {
            try {
                server = new BackendStandIn().start();
            } catch (java.net.BindException e) {
                if (i == 600) throw e;
                Thread.sleep(500);
            }
        }
        // ClickUtils keeps its last click time in a static field, so it is reset to let the first
        // tap of each test through.
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        // ENTERED is static and outlives a test, so it is emptied before each one.
        PluginManager.ENTERED.clear();
    }

    @After
    @SuppressWarnings("unchecked")
    public void stopServer() throws Exception {
        server.stop();
        Field types = EventBus.class.getDeclaredField("typesBySubscriber");
        types.setAccessible(true);
        // The key set is copied first because unregister removes entries from the map being
        // iterated.
        for (Object screen : new ArrayList<>(((Map<Object, ?>) types.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(screen);
        }
    }

    @Test
    public void aPluginAppIsDownloadedGivenATokenAndEntered() {
        openVisitorApp();
        // The last toast is included in the message so an early failure shows why nothing was
        // entered.
        assertEquals(toast() + " " + app.describe(), 1, PluginManager.ENTERED.size());
        Bundle bundle = PluginManager.ENTERED.get(0).bundle;
        Bundle extras = bundle.getBundle("KEY_EXTRAS");
        assertEquals(VISITOR, extras.getString("PAGE_ROUTER"));
        assertEquals("com.youmatech.visitor_invite.ui.PluginSplashActivity", bundle.getString("KEY_CLASSNAME"));
        // The plugin zip must already be downloaded to disk before entering.
        assertTrue(new File(bundle.getString("pluginZipPath")).isFile());
        // The token handed to the plugin is 32 lowercase hex characters.
        assertTrue(extras.getString("TOKEN_KEY").matches("[0-9a-f]{32}"));
    }

    @Test
    public void eachPluginRunsInItsOwnPluginProcessWhichTheKillsMatch() throws Exception {
        main = app.loginWithPassword("13800000001", "abc123456").activity;
        assertTrue(RouteHelper.INSTANCE.navigateTo(main, "tjmhjyyd://app/application/pkg1/reportRepair?appUuid=a1"));
        enter(1);
        ProcessPluginManager2 manager = (ProcessPluginManager2) PluginManager.ENTERED.get(0).manager;
        assertEquals("bsbx-manager", manager.getUuidManager());
        assertEquals(BSBXPluginProcessService.class.getName(), manager.getPluginProcessServiceName());
        // WorkSpaceFragment and PluginProcessHelper kill the processes whose names hold "plugin".
        String process = main.getPackageManager().getServiceInfo(new ComponentName(main, manager.getPluginProcessServiceName()), 0).processName;
        // The service's manifest process name must contain "plugin" for those kills to reach it.
        assertTrue(process, process.contains("plugin"));

        // A second plugin, reached through PluginHelper; enter(2) waits for its entry at index 1.
        PluginHelper.INSTANCE.toJump(main, "tjmhjyyd://app/customerManager", null);
        enter(2);
        manager = (ProcessPluginManager2) PluginManager.ENTERED.get(1).manager;
        assertEquals(KHGLPluginProcessService.class.getName(), manager.getPluginProcessServiceName());
    }

    @Test
    public void stockManagementOpensByItsRoute() {
        main = app.loginWithPassword("13800000001", "abc123456").activity;
        String route = "tjmhjyyd://app/application/pkg10/stockManage";
        assertTrue(RouteHelper.INSTANCE.navigateTo(main, route));
        enter(1);
        assertEquals(app.describe(), 1, PluginManager.ENTERED.size());
        Bundle bundle = PluginManager.ENTERED.get(0).bundle;
        assertEquals(route, bundle.getBundle("KEY_EXTRAS").getString("PAGE_ROUTER"));
        assertEquals("kcgl", bundle.getString("KEY_PLUGIN_PART_KEY"));
        assertTrue(bundle.getString("pluginZipPath"), new File(bundle.getString("pluginZipPath")).isFile());
    }

    @Test
    public void aFailedUpdateCheckEntersNothing() throws Exception {
        main = app.loginWithPassword("13800000001", "abc123456").activity;
        // The server is stopped before routing so the plugin update check cannot succeed.
        server.stop();
        assertTrue(RouteHelper.INSTANCE.navigateTo(main, VISITOR));
        // Two seconds of test time let the failed request come back.
        app.settle(Duration.ofSeconds(2));
        // Restarted before the assertions, so stopServer finds a running server even when one
        // fails.
        server.start();
        assertEquals("插件校验失败", toast());
        assertEquals(0, PluginManager.ENTERED.size());
    }

    @Test
    public void aNewerPublishedPluginIsDownloadedBeforeEntering() throws Exception {
        openVisitorApp();
        // Version 2 is published after the first entry, so the next tap must download it.
        server.state.pluginVersions.put("pkg17", 2);
        // Back to the main screen recorded by openVisitorApp.
        app.activity = main;
        // Settling a second first keeps the tap clear of the click debounce.
        app.settle(Duration.ofSeconds(1)).tap("访客邀约");
        enter(2);
        File zip = new File(PluginManager.ENTERED.get(1).bundle.getString("pluginZipPath"));
        ProcessPluginManager2 manager = (ProcessPluginManager2) PluginManager.ENTERED.get(1).manager;
        // Installing the zip from the second entry reports version 2, proving the newer one was
        // fetched.
        assertEquals(2, manager.installPluginFromZip(zip, null).getVersion());
    }

    @Test
    public void aRefusedSignatureOrAnUnknownPluginEntersNothing() {
        // The server now signs with a different secret than the app expects.
        server.state.pluginSecrets.put("plugin-pkg17", "another secret");
        openVisitorApp();
        assertEquals("签名校验失败", toast());
        // pkg99 is not a plugin the server knows, so its check fails as well.
        assertTrue(RouteHelper.INSTANCE.navigateTo(main, "tjmhjyyd://app/application/pkg99/unknown"));
        assertEquals("插件校验失败", toast());
        assertEquals(0, PluginManager.ENTERED.size());
    }

    @Test
    public void pendingOfflineDataIsRemindedByANotificationAtTheSetTime() throws Exception {
        app.launch();
        // Marks "zhxl" data as pending upload, which the reminder text names.
        OffLineHelper.Companion.getInstance().update("zhxl", true);
        Calendar now = Calendar.getInstance();
        // Scheduled for the current hour and minute so the reminder is due at once.
        WorkTimerHelper.INSTANCE.schedule(main(), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), null);
        // Waits in real time, then settles so the scheduled work runs.
        Thread.sleep(1500);
        app.settle(Duration.ZERO);
        NotificationManager manager = (NotificationManager) main().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is taken as the reminder.
        Notification notice = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("待上传提醒", shadowOf(notice).getContentTitle());
        assertEquals("辛苦啦!您还有zhxl数据尚未上传，请及时上传哦", shadowOf(notice).getContentText());
    }

    @Test
    public void aMiniProgramIsDownloadedOpenedAndItsLoginAnswered() {
        main = app.loginWithPassword("13800000001", "abc123456").activity;
        // Downloads the wgt package from the local server and opens it at the given page.
        WebUniSdk.Factory.getInstance(main).updateWgt("http://127.0.0.1:18080/files/uni/__UNI__A1.wgt", "pages/visit/index");
        app.settle(Duration.ofMillis(500));
        // The most recently opened mini-program.
        DCUniMPSDK.UniMP opened = DCUniMPSDK.getInstance().opened.get(DCUniMPSDK.getInstance().opened.size() - 1);
        assertEquals("__UNI__A1", opened.appid);
        assertEquals("pages/visit/index", opened.path);

        DCUniMPJSCallback callback = new DCUniMPJSCallback();
        String login = "{\"nonce\":\"n1\",\"curTime\":1700000000000,\"signature\":\"s1\",\"appKey\":\"uni-a1\",\"redirectUri\":\"https://x.example/cb\"}";
        assertTrue(DCUniMPSDK.getInstance().sendUniMPEvent("__UNI__A1", "login", login, callback));
        app.settle(Duration.ofMillis(500));
        // The answered login must carry a 32-hex-character value.
        assertTrue(callback.answers.toString(), callback.answers.get(0).toString().matches(".*\"[0-9a-f]{32}\".*"));
    }

    /**
     * The application context, not the main activity, which is used for scheduling and for the
     * notification service.
     */
    private Context main() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /** Logs in, opens the workspace tab and taps the visitor plugin app. */
    private void openVisitorApp() {
        main = app.loginWithPassword("13800000001", "abc123456").activity;
        app.click(R.id.llWorkSpace).settle(Duration.ofSeconds(1));
        app.tap("访客邀约");
        enter(1);
    }

    /** Waits until the plugin manager was asked to enter count plugins (or a while has passed). */
    private void enter(int count) {
        // Up to 20 settles of 100 ms, two seconds of test time, stopping as soon as count entries
        // exist.
        for (int i = 0; i < 20 && PluginManager.ENTERED.size() < count; i++) app.settle(Duration.ofMillis(100));
    }
}
