/*
 * Robolectric tests that run a fresh BackendStandIn around each test and drive the app through
 * AppDriver. Each test logs in, then either scans a code with the drawer's scan button or calls
 * the web page's pay handler, and checks the screens, toasts and the server's records. code() and
 * order() put entries into the server's state beforehand and return them, so a test can later read
 * back fields the app changed. scan() plays the scanner screen and hands its result back to the
 * screen that asked for it.
 */
package com.telvonex.android.tjmhjygd.app.main;

import static com.telvonex.android.tjmhjygd.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;

import com.hl.uikit.ProgressWebView;
import com.telvonex.android.tjmhjygd.AppDriver;
import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.enterprise.JoinEnterpriseActivity;
import com.telvonex.android.tjmhjygd.app.main.main.MainActivity;
import com.telvonex.android.tjmhjygd.app.main.pay.OrderPayActivity;
import com.telvonex.android.tjmhjygd.app.main.scan.ScanLoginActivity;
import com.telvonex.android.tjmhjygd.app.main.web.entity.H5PayEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import stubserver.BackendStandIn;
import stubserver.ScanPayEndpoints;

/** Scan and dispatch, PC login, the cashier. */
@RunWith(RobolectricTestRunner.class)
public class ScanPayTest {
    /**
     * A platform code is this local URL followed by the id that code() registers.
     */
    private static final String PLATFORM = "http://127.0.0.1:" + BackendStandIn.PORT + "/" + ScanPayEndpoints.QR_PATH;
    private BackendStandIn server;
    private final AppDriver app = new AppDriver();

    @Before
    public void startServer() throws Exception {
        // A new server for each test, so codes and orders do not carry over.
        server = new BackendStandIn().start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void scannedEnterpriseCodeOpensTheJoinScreen() {
        // This test does not register the code itself.
        scanFromDrawer(PLATFORM + "qr-ent-0003");
        assertTrue(app.follow());
        assertTrue(app.describe(), app.activity instanceof JoinEnterpriseActivity);
        assertNotNull(app.describe(), app.text("示例物业服务公司"));
    }

    @Test
    public void scannedAppCodeAddsTheAppOnce() {
        ScanPayEndpoints.Qr qr = code("qr-app-1", "10000007");
        qr.appUuid = "app-0003";
        qr.appName = "考勤打卡";
        scanFromDrawer(PLATFORM + "qr-app-1");
        assertEquals("应用添加成功", toast());
        app.click(R.id.llWorkSpace);
        assertNotNull(app.describe(), app.text("考勤打卡"));
        // Scanning the same code again, without a new login, is refused with a 3005 toast.
        scan(R.id.drawer_scan, PLATFORM + "qr-app-1");
        assertEquals("3005,应用已添加", toast());
    }

    @Test
    public void pcLoginIsConfirmedOnceAndCancelSendsNothing() {
        ScanPayEndpoints.Qr pc = code("qr-pc-1", "10000001");
        scanFromDrawer(PLATFORM + "qr-pc-1");
        // Kept so later scans can start again from the main screen.
        Activity main = app.activity;
        assertTrue(app.follow());
        assertTrue(app.describe(), app.activity instanceof ScanLoginActivity);
        app.tap("取消登录");
        assertTrue(app.activity.isFinishing());
        // Cancelling finishes the screen and leaves no confirmer on the code.
        assertNull(pc.confirmedBy);

        // The driver still points at the finished login screen, so it is set back by hand.
        app.activity = main;
        scan(R.id.drawer_scan, PLATFORM + "qr-pc-1");
        assertTrue(app.follow());
        app.tap("确认登录");
        assertEquals("登录成功", toast());
        assertTrue(app.activity.isFinishing());
        assertEquals("user-0001", pc.confirmedBy);

        app.activity = main;
        scan(R.id.drawer_scan, PLATFORM + "qr-pc-1");
        // A code that has already been confirmed is refused as expired.
        assertEquals("3005,二维码已失效", toast());
    }

    @Test
    public void unknownCodesAreShownOrRefused() {
        // Text that is not a platform URL is echoed in a toast. A platform URL with no registered
        // code is refused, and the main screen stays.
        scanFromDrawer("hello-123");
        assertEquals("hello-123", toast());
        scan(R.id.drawer_scan, PLATFORM + "qr-none");
        assertEquals("3005,二维码已失效", toast());
        assertTrue(app.activity instanceof MainActivity);
    }

    @Test
    public void paidOrderHandsBackThePayResult() throws InterruptedException {
        // The order is marked with this status before the cashier opens, and the result handed
        // back carries it.
        order("B-1", "P-1").orderStatusCode = "1206502";
        payFromPage("{\"solutionFlag\":2,\"platformOrderNumber\":\"P-1\",\"businessOrderUuid\":\"B-1\"}");
        assertNotNull(app.describe(), app.text("微信支付"));
        assertNotNull(app.describe(), app.text("10.00"));
        Thread.sleep(2100); // the screen's own java.util.Timer runs on the clock
        // Runs whatever the timer posted to the main looper.
        app.settle(Duration.ZERO);
        assertTrue(app.activity.isFinishing());
        Intent result = shadowOf(app.activity).getResultIntent();
        // The status string set above comes back as an int.
        assertEquals(1206502, ((H5PayEntity) result.getSerializableExtra("PAY_RESULT")).orderStatusCode);
    }

    @Test
    public void unpaidOrderStaysUnpaid() {
        ScanPayEndpoints.Order order = order("B-2", "P-2");
        payFromPage("{\"solutionFlag\":2,\"platformOrderNumber\":\"P-2\",\"businessOrderUuid\":\"B-2\"}");
        // Paying fails at once under the test: the cashier stays open and the order keeps
        // "1206501", a status the test never set.
        app.click(R.id.order_pay_to_pay);
        assertEquals("支付失败未安装微信", toast());
        assertFalse(app.activity.isFinishing());
        assertEquals("1206501", order.orderStatusCode);
    }

    /**
     * Returns the same object the server holds, so fields set before a scan reach the app and
     * confirmedBy can be read after.
     */
    private ScanPayEndpoints.Qr code(String qrUuid, String type) {
        ScanPayEndpoints.Qr qr = new ScanPayEndpoints.Qr();
        qr.qrcodeTypeCode = type;
        server.state.scanPay.codes.put(qrUuid, qr);
        return qr;
    }

    /**
     * Keyed by business id, with the amount 10.00 that the cashier shows.
     */
    private ScanPayEndpoints.Order order(String businessOrderUuid, String platformOrderNumber) {
        ScanPayEndpoints.Order order = new ScanPayEndpoints.Order();
        order.platformOrderNumber = platformOrderNumber;
        order.orderAmount = "10.00";
        order.goodsDetail = "物业费";
        server.state.scanPay.orders.put(businessOrderUuid, order);
        return order;
    }

    /** Logs in, opens the drawer and scans the code with its scan button. */
    private void scanFromDrawer(String text) {
        app.loginWithPassword("13800000001", "abc123456");
        assertTrue(app.describe(), app.activity instanceof MainActivity);
        app.click(R.id.home_title_layout);
        scan(R.id.drawer_scan, text);
    }

    /** Taps the scan button, types the code into the scanner the intent resolves to and hands its result back. */
    private void scan(int button, String text) {
        // Saved before the click, since open() below makes the scanner the driver's activity.
        Activity caller = app.activity;
        app.click(button);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // The started intent may name no class. open() reads intent.getComponent(), so the
        // resolved scanner's class is set explicitly.
        ResolveInfo scanner = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started.intent, 0);
        app.open(new Intent(started.intent).setClassName(scanner.activityInfo.packageName, scanner.activityInfo.name));
        app.type(R.id.scan_code_input, text).click(R.id.scan_code_confirm);
        assertTrue(app.activity.isFinishing());
        // Delivers the scanner's result to the caller, then points the driver back at the caller
        // and settles so the caller's handling of the result runs.
        shadowOf(caller).receiveResult(started.intent, shadowOf(app.activity).getResultCode(),
                shadowOf(app.activity).getResultIntent());
        app.activity = caller;
        app.settle(Duration.ZERO);
    }

    /** Logs in, opens a page and lets it call the bridge's pay handler; follows to the cashier. */
    private void payFromPage(String json) {
        app.loginWithPassword("13800000001", "abc123456");
        MainJumpUtils.jumpToBridgeActivity(app.activity, "订单", "https://h5.example/order", 1);
        assertTrue(app.follow());
        // The JSON carries the ids that order() registered, and the answer callback is ignored.
        assertTrue(find(app.root()).dispatch("pay", json, answer -> { }));
        app.settle(Duration.ZERO);
        assertTrue(app.follow());
        assertTrue(app.describe(), app.activity instanceof OrderPayActivity);
    }

    /**
     * Depth-first search for the first ProgressWebView; returns null if there is none.
     */
    private static ProgressWebView find(View view) {
        if (view instanceof ProgressWebView) return (ProgressWebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ProgressWebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
