/*
 * Covers the page handlers that reach the device and the app's navigation: dialing, permissions,
 * QR scan, saving a picture, location, title, reload, routes, tab switch, map, quit, share, log,
 * tracking and mini programs. Like WebBridgeTest it logs in, opens the container from MainActivity
 * and dispatches each handler through ProgressWebView, reusing that class's find(). main keeps
 * MainActivity so a tab switch can be read after the container is left, and tests that open
 * another screen put app.activity back to the container before the next call. OK is a success
 * without data, DONE a success with an empty data object.
 */
package com.telvonex.android.tjmhjygd.app.main.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.location.AMapLocation;
import com.hl.uikit.ProgressWebView;
import com.telvonex.android.tjmhjygd.AppDriver;
import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.MainJumpUtils;
import com.telvonex.android.tjmhjygd.app.main.service.LocationService;
import com.telvonex.android.tjmhjygd.app.main.web.map.MapViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.BackendStandIn;

/** The page's device, navigation, share, log and tracking calls, answered in the H5Return shape. */
@RunWith(RobolectricTestRunner.class)
public class WebDeviceTest {
    private static final String URL = "https://h5.example/app/device";
    private static final String OK = "{\"code\":0,\"msg\":\"success\"}";
    private static final String DONE = "{\"code\":0,\"msg\":\"success\",\"data\":{}}";
    private BackendStandIn server;
    private final AppDriver app = new AppDriver();
    /**
     * The MainActivity reached by login, kept because app.activity later moves to the container
     * and beyond.
     */
    private Activity main;
    private ProgressWebView page;

    @Before
    public void startServer() throws Exception {
        server = new BackendStandIn().start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void deviceCallsDialAskPermissionsScanAndSavePhotos() {
        openPage();
        assertEquals(DONE, call("callPhone", "{\"phone\":\"10086\"}"));
        // The dial intent is read from the application's shadow rather than the container's.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        // getAuth answers OK for code 1001 before any permission is granted, and for 1002 once
        // camera and storage are granted.
        assertEquals(OK, call("getAuth", "{\"authCodes\":[1001]}"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(OK, call("getAuth", "{\"authCodes\":[1002]}"));

        List<String> scanAnswers = new ArrayList<>();
        assertTrue(page.dispatch("scanQRCode", "{}", scanAnswers::add));
        // Nothing is answered until the scan screen returns a result.
        assertEquals(List.of(), scanAnswers);
        Intent scan = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        assertEquals(app.activity.getPackageName() + ".action.SCAN", scan.getAction());
        // The result's codedContent comes back to the page as qrContent.
        shadowOf(app.activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "qr-123"));
        app.settle(Duration.ZERO);
        assertEquals(List.of("{\"code\":0,\"msg\":\"success\",\"data\":{\"qrContent\":\"qr-123\"}}"), scanAnswers);

        // A data URL of a PNG image; saving it inserts a row into the external images collection,
        // and only the first insert is checked.
        String png = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
        assertEquals("{\"code\":0,\"msg\":\"success\",\"data\":\"图片保存成功\"}",
                call("savePhotoToAlbum", "{\"fileUrl\":\"" + png + "\"}"));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(app.activity.getContentResolver()).getInsertStatements().get(0).getUri());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> located = new ArrayList<>();
        // getLocation answers on the next fix from LocationService; the fix is fed by hand, and
        // the answer carries lng and lat as strings with type 0.
        assertTrue(page.dispatch("getLocation", "{}", located::add));
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        try {
            LocationService.getInstance().onLocationChanged(fix);
        } catch (RuntimeException hostOnly) {
            // After the observer: the log line's Gson walk into the fix reaches JDK internals the JVM host refuses.
        }
        app.settle(Duration.ZERO);
        assertEquals(List.of("{\"code\":0,\"msg\":\"success\",\"data\":{\"isSuccess\":true,\"location\":"
                + "{\"lng\":\"121.5\",\"lat\":\"31.2\",\"type\":0}}}"), located);
    }

    @Test
    public void badPhotoSourceOrMissingPermissionAnswersTheFailureShape() {
        openPage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A fileUrl the handler can't read as a picture fails both in the answer and in a toast.
        assertEquals("{\"code\":-1,\"msg\":\"fail\",\"data\":\"图片地址格式不正确\"}",
                call("savePhotoToAlbum", "{\"fileUrl\":\"not-a-picture\"}"));
        assertEquals("图片地址格式不正确", AppDriver.toast());
        // Location was not granted in this test, so getLocation fails at once with isSuccess
        // false.
        assertEquals("{\"code\":-1,\"msg\":\"fail\",\"data\":{\"isSuccess\":false}}", call("getLocation", "{}"));

        List<String> answers = new ArrayList<>();
        assertTrue(page.dispatch("getAuth", "{\"authCodes\":[1007]}", answers::add));
        app.settle(Duration.ZERO);
        // The permission request from getAuth for 1007 is answered with two denials through the
        // activity's result callback, and the page gets a bare failure.
        ShadowActivity.PermissionsRequest asked = shadowOf(app.activity).getLastRequestedPermission();
        app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        app.settle(Duration.ZERO);
        assertEquals(List.of("{\"code\":-1,\"msg\":\"fail\"}"), answers);
    }

    @Test
    public void navigationCallsRestyleReloadRouteAndSwitchTabs() {
        openPage();
        assertEquals(OK, call("setNavigationBar", "{\"title\":\"新标题\"}"));
        assertEquals("新标题", ((TextView) app.view(R.id.tvTitle)).getText().toString());

        assertEquals(DONE, call("refreshWebView", "{}"));
        // refreshWebView reloads the same web view exactly once.
        assertEquals(1, shadowOf(page).getReloadInvocations());

        // The route's h5 path opens a new container for its url parameter.
        assertEquals(DONE, call("nativeTo", "{\"routeUrl\":\"tjmhjyyd://app/h5?url=https://h5.example/next\"}"));
        // Kept because follow() moves app.activity to the new container; it is put back so the
        // finishing check below refers to the first container.
        Activity web = app.activity;
        assertTrue(app.follow());
        assertEquals("https://h5.example/next",
                shadowOf(WebBridgeTest.find(app.root(), ProgressWebView.class)).getLastLoadedUrl());
        app.activity = web;

        // The position comes as a string: "4" selects item 3 of MainActivity's pager and finishes
        // the container.
        assertEquals(OK, call("switchTab", "{\"position\":\"4\"}"));
        assertEquals(3, ((ViewPager2) main.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(web.isFinishing());
    }

    @Test
    public void openLocationShowsThePlaceOnTheMapAndQuitClosesThePage() {
        openPage();
        // openLocation starts MapViewActivity with the given name shown as its address.
        assertEquals(DONE, call("openLocation", "{\"latitude\":39.9,\"longitude\":116.4,\"name\":\"天安门\"}"));
        Activity web = app.activity;
        assertTrue(app.follow());
        assertTrue(app.describe(), app.activity instanceof MapViewActivity);
        assertEquals("天安门", ((TextView) app.view(R.id.tv_address)).getText().toString());

        app.activity = web;
        // quit finishes the container the page lives in.
        assertEquals(OK, call("quit", "{}"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void shareLogTrackingAndMiniProgramAnswerThePage() {
        openPage();
        assertEquals(DONE, call("share2Platform", "{\"type\":\"wx\",\"link\":\"https://h5.example/s\",\"title\":\"t\"}"));
        // log answers success with an empty value.
        assertEquals("{\"code\":0,\"msg\":\"success\",\"data\":{\"isSuccess\":true,\"value\":\"\"}}",
                call("log", "{\"level\":\"warn\",\"tag\":\"page\",\"ext\":\"x\"}"));
        assertTrue(call("tracking", "{\"event\":\"open\"}").startsWith("{\"code\":0,\"msg\":\"success\""));
        // WeChat is not installed here: the launch is refused and the page told so.
        assertEquals("{\"code\":-1,\"msg\":\"fail\",\"data\":\"唤起微信小程序失败\"}",
                call("navigateToMiniProgram", "{\"userName\":\"gh_1\",\"path\":\"pages/index\"}"));
    }

    /** Logs in, then opens a page in the container as the app's screens do. */
    private void openPage() {
        // loginWithPassword returns the driver, whose activity at that point is MainActivity; it
        // is kept in main.
        main = app.loginWithPassword("13800000001", "abc123456").activity;
        MainJumpUtils.jumpToBridgeActivity(app.activity, "设备页", URL, 1);
        assertTrue(app.follow());
        page = WebBridgeTest.find(app.root(), ProgressWebView.class);
        assertNotNull(app.describe(), page);
    }

    /** The page calls the named handler; returns the last answer (waiting for one made in the background). */
    private String call(String name, String data) {
        List<String> answers = new ArrayList<>();
        assertTrue(name, page.dispatch(name, data, answers::add));
        // Up to 40 zero settles let a handler answering from the background post; null if no
        // answer arrives.
        for (int i = 0; i < 40 && answers.isEmpty(); i++) app.settle(Duration.ZERO);
        return answers.isEmpty() ? null : answers.get(answers.size() - 1);
    }
}
