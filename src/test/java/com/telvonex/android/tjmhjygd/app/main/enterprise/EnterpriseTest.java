/*
 * Robolectric tests that drive the enterprise screens end to end against a backend server that
 * each test starts fresh and stops afterwards. Each test logs in through the AppDriver, taps or
 * clicks views by text or id, lets simulated time pass with settle, and moves to the next started
 * screen with follow. Results are checked on screen, through texts, views, toasts and the current
 * activity, and also in the server's state: users, pending join requests, enterprises, memberships
 * and uploaded files. Some tests edit that state between steps, for example by clearing or
 * approving requests, to steer what the app loads next.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise;

import static com.telvonex.android.tjmhjygd.AppDriver.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telvonex.android.tjmhjygd.AppDriver;
import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.base.XBaseActivity;
import com.telvonex.android.tjmhjygd.app.main.login.LoginActivity;
import com.telvonex.android.tjmhjygd.app.main.main.MainActivity;
import com.telvonex.android.tjmhjygd.app.main.scan.entity.ScanResult;
import com.telvonex.android.tjmhjygd.common.model.EventMessage;
import com.telvonex.android.tjmhjygd.utils.ScanMgr;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.BackendStandIn;
import stubserver.State;

/** Enterprises: pick and enter, join by invitation or by scan, create, industry, apps. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseTest {
    private BackendStandIn server;
    /**
     * JUnit builds a new test instance for each test, so each test gets its own driver.
     */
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
    public void enteringAnEnterpriseAsDefaultOpensTheMainScreen() {
        // This user has no default enterprise, so login lands on the list rather than the main
        // screen.
        app.loginWithPassword("13800000003", "abc123456");
        assertTrue(app.describe(), app.activity instanceof EnterpriseBeingActivity);
        assertNotNull(app.describe(), app.text("我的企业"));
        app.tap("示例建设集团");
        // Entering an enterprise where the user holds no permissions only shows a toast, and the
        // list stays open.
        assertEquals("暂无任何权限，请联系管理员", toast());
        // Ticking the default option before tapping an enterprise makes the server record that
        // enterprise as the user's default, which is checked below.
        app.tap("设为默认").tap("示例科技有限公司").follow();
        assertTrue(app.describe(), app.activity instanceof MainActivity);
        assertEquals("ent-0001", user("13800000003").defaultEnterpriseUuid);
    }

    @Test
    public void emptyListShowsTheTipAndTheScanThenLogsOut() {
        // With the pending requests cleared, this user has nothing to list, so the empty tip
        // appears.
        server.state.pending.clear();
        app.loginWithPassword("13800000002", "abc123456");
        assertTrue(app.text("您还没有加入任何企业").isShown());
        // The empty state shows its own scan layout, while the list's scan button stays hidden.
        assertTrue(app.view(R.id.enterprise_being_layout_to_scan).isShown());
        assertFalse(app.view(R.id.enterprise_being_btn_to_scan).isShown());
        app.click(R.id.enterprise_being_btn_login_out).follow();
        assertTrue(app.describe(), app.activity instanceof LoginActivity);
    }

    @Test
    public void aListThatEmptiesOnReloadShowsTheScanAgain() {
        app.loginWithPassword("13800000002", "abc123456");
        assertFalse(app.view(R.id.enterprise_being_layout_to_scan).isShown());
        // The server's requests are emptied after the list has loaded, and the posted event then
        // makes the screen reload into the empty state.
        server.state.pending.clear();
        EventBus.getDefault().post(new EventMessage<>(2006));
        // A zero-length settle lets the reload finish before the checks run.
        app.settle(Duration.ZERO);
        assertTrue(app.text("您还没有加入任何企业").isShown());
        assertTrue(app.view(R.id.enterprise_being_layout_to_scan).isShown());
    }

    @Test
    public void invitedUserJoinsWithRealNameAndWaitsForApproval() {
        app.loginWithPassword("13800000002", "abc123456");
        app.tap("示例物业服务公司");
        // A request that is already awaiting approval only produces a toast, and the screen stays
        // where it is.
        assertEquals("正在等待企业后台审核中", toast());
        // The list screen is kept so the test can point the driver back to it after the join
        // screen finishes.
        Activity list = app.activity;
        app.tap("示例建设集团").follow();
        assertTrue(app.describe(), app.activity instanceof JoinEnterpriseActivity);
        app.type(R.id.join_enterprise_name_input, "李四").click(R.id.join_enterprise_to_join);
        // Joining finishes the join screen and stores the typed name on the request.
        assertTrue(app.activity.isFinishing());
        assertEquals("李四", pending("ent-0002").userName);

        app.activity = list;
        app.settle(Duration.ZERO);
        // Two requests now wait: the one for ent-0003 that produced the toast above, and the one
        // just made for ent-0002.
        assertEquals(2, count("待审核"));
        // Once the request is approved on the server, a relaunch with two seconds of settling
        // reaches the list again, and ent-0002 now opens the main screen.
        pending("ent-0002").approved = true;
        app.launch().settle(Duration.ofSeconds(2)).follow();
        assertNotNull(app.describe(), app.text("我的企业"));
        app.tap("示例建设集团").follow();
        assertTrue(app.describe(), app.activity instanceof MainActivity);
    }

    @Test
    public void inviteModeNeedsTheRealName() {
        app.loginWithPassword("13800000002", "abc123456");
        app.tap("示例建设集团").follow();
        app.click(R.id.join_enterprise_to_join);
        // Without a real name, the join is refused with a toast and the screen stays open; the
        // invitation's request keeps join type 1.
        assertEquals("请输入真实姓名", toast());
        assertFalse(app.activity.isFinishing());
        assertEquals("1", pending("ent-0002").joinTypeCode);
    }

    @Test
    public void scannedEnterpriseCodeJoinsWithoutAName() {
        app.loginWithPassword("13800000003", "abc123456");
        app.click(R.id.enterprise_being_btn_to_scan);
        // The scan button starts the scanner for a result under ScanMgr's request code; the
        // scanner never runs, because its answer is injected below.
        assertEquals(ScanMgr.REQUEST_CODE_SCAN, shadowOf(app.activity).getNextStartedActivityForResult().requestCode);
        scanned("ent-0003", "qr-ent-0003");
        assertTrue(app.describe(), app.activity instanceof JoinEnterpriseActivity);
        assertNotNull(app.describe(), app.text("示例物业服务公司"));
        // A scanned join hides the name field, and the resulting request gets join type 2 instead
        // of the invitation's 1.
        assertEquals(View.GONE, app.view(R.id.join_enterprise_layout_name_input).getVisibility());
        app.click(R.id.join_enterprise_to_join);
        assertTrue(app.activity.isFinishing());
        assertEquals("2", pendingOf("13800000003", "ent-0003").joinTypeCode);
    }

    @Test
    public void unknownEnterpriseOrCodeIsRefused() {
        app.loginWithPassword("13800000003", "abc123456");
        scanned("ent-9999", "qr-ent-9999");
        // An unknown enterprise is refused both when the scan is handled and again on the join
        // tap; no enterprise name is shown and the screen stays open.
        assertEquals("企业不存在", toast());
        assertNull(app.text("示例物业服务公司"));
        app.click(R.id.join_enterprise_to_join);
        assertEquals("企业不存在", toast());
        assertFalse(app.activity.isFinishing());
    }

    @Test
    public void createdEnterpriseIsListedWithTheCreatorAsAdmin() throws Exception {
        app.loginWithPassword("13800000002", "abc123456");
        Activity list = app.activity;
        app.tap("创建企业").follow();
        byte[] logo = pickLogo();
        createEnterprise("新建测试有限公司");
        assertTrue(app.describe(), app.activity instanceof SelectIndustryActivity);
        // The icon URL's path from files/ onward is the key under which the server stored the
        // uploaded logo, e.g. .../files/a.png gives files/a.png.
        State.Enterprise created = server.state.enterprises.get("ent-0004");
        assertEquals("新建测试有限公司", created.enterpriseName);
        String path = created.enterpriseIcon.substring(created.enterpriseIcon.indexOf("files/"));
        assertArrayEquals(logo, server.state.files.get(path));
        // The creator becomes admin of the new enterprise.
        assertTrue(server.state.membership(user("13800000002"), "ent-0004").adminFlag);
        app.activity = list;
        app.settle(Duration.ZERO);
        assertNotNull(app.describe(), app.text("新建测试有限公司"));
    }

    @Test
    public void industryLevelOneListsItsLevelTwo() {
        app.loginWithPassword("13800000002", "abc123456");
        app.tap("创建企业").follow();
        createEnterprise("行业测试公司");
        // A level-two industry stays hidden until its level-one entry is tapped, and tapping
        // another level-one entry lists that entry's own children.
        assertNull(app.text("房屋建筑业"));
        app.tap("建筑业");
        assertNotNull(app.describe(), app.text("房屋建筑业"));
        assertNull(app.text("物业管理"));
        app.tap("房地产业");
        assertNotNull(app.describe(), app.text("物业管理"));
    }

    @Test
    public void appsSuggestedAndRecommendedForTheIndustry() {
        app.loginWithPassword("13800000002", "abc123456");
        app.tap("创建企业").follow();
        createEnterprise("应用测试公司");
        app.tap("建筑业").tap("房屋建筑业").follow();
        // Choosing a level-two industry opens app installation, whose list includes the apps for
        // that industry and leaves out one from another industry.
        assertTrue(app.describe(), app.activity instanceof AppInstallActivity);
        assertNotNull(app.describe(), app.text("考勤打卡"));
        assertNotNull(app.text("劳务实名制"));
        assertNull(app.text("物业缴费"));
    }

    /** On the create screen: name, category and area, then on to the industry screen. */
    private void createEnterprise(String name) {
        app.type(R.id.enterprise_create_name_input, name).tap("企业");
        // Confirming the area picker without scrolling fills in the area text that the next line
        // checks.
        app.click(R.id.enterprise_create_area).tap("确定");
        assertEquals("北京北京市东城区", app.text("北京北京市东城区").getText().toString());
        app.click(R.id.enterprise_create_commit).follow();
    }

    /** Picks the logo from the album the way Android hands back the system picker's result. */
    private byte[] pickLogo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.click(R.id.enterprise_create_logo).tap("从相册选择");
        // The intent the screen started is captured, so the picked result can be delivered to it.
        ShadowActivity.IntentForResult picker = shadowOf(app.activity).getNextStartedActivityForResult();
        File file = new File(app.activity.getCacheDir(), "logo.png");
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 5, 6, 7, 8};
        Files.write(file.toPath(), image);
        // The content uri is backed by the written file, so the screen reads these bytes as the
        // logo; the same bytes are returned so the test can compare them with the server's copy.
        Uri uri = Uri.parse("content://media/external/images/media/22");
        shadowOf(app.activity.getContentResolver()).registerInputStream(uri, new FileInputStream(file));
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Half a second of settling gives the screen time to take in the picked image before the
        // form is submitted.
        app.settle(Duration.ofMillis(500));
        return image;
    }

    /** The scan screen's answer as the scan dispatcher hands it on for a join code (10000002). */
    private void scanned(String enterpriseUuid, String qrUuid) {
        // The result is built by hand and passed straight to the activity's onScanResult, so no
        // scan screen is involved; follow then moves to whatever screen the handling started.
        ScanResult result = new ScanResult();
        result.qrcodeTypeCode = "10000002";
        result.qrcodeData = new ScanResult.QrcodeData();
        result.qrcodeData.enterpriseUuid = enterpriseUuid;
        result.qrcodeData.qrUuid = qrUuid;
        ((XBaseActivity<?>) app.activity).onScanResult(result);
        app.follow();
    }

    /**
     * Counts exact matches among all the texts the driver finds on screen; two pending labels give
     * 2.
     */
    private int count(String text) {
        int n = 0;
        for (String t : app.texts()) if (t.equals(text)) n++;
        return n;
    }

    private State.User user(String phone) {
        return server.state.users.get(phone);
    }

    /**
     * Requests belonging to the login used in most of these tests, 13800000002.
     */
    private State.Pending pending(String enterpriseUuid) {
        return pendingOf("13800000002", enterpriseUuid);
    }

    /**
     * Scans the server's requests for one that matches both the user's uuid and the enterprise,
     * and returns null when none matches.
     */
    private State.Pending pendingOf(String phone, String enterpriseUuid) {
        for (State.Pending p : server.state.pending) {
            if (p.userUuid.equals(user(phone).userUuid) && p.enterpriseUuid.equals(enterpriseUuid)) return p;
        }
        return null;
    }
}
