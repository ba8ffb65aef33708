/*
 * Drives the logged-in main screen through AppDriver against a server started before each test and
 * stopped after it. Each test seeds server.state, logs in with login(), and then checks views, the
 * server's state, or the activities recorded by Robolectric shadows. Data seeded before login() is
 * what the app loads first. State changed after login only shows once the screen fetches it again,
 * as openDrawer and pull make it do. The helpers seed memberships, find drawer rows by name, and
 * fake a pull-down gesture.
 */
package com.telvonex.android.tjmhjygd.app.main.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telvonex.android.tjmhjygd.AppDriver;
import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.enterprise.PersonalCardActivity;
import com.telvonex.android.tjmhjygd.app.main.login.LoginActivity;
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr;
import com.telvonex.android.tjmhjygd.common.model.EventMessage;
import com.hl.arch.base.FragmentContainerActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;

import stubserver.BackendStandIn;
import stubserver.MessageEndpoints;
import stubserver.State;

/** Tabs, badge, push device, drawer, personal card, deep link, self-update. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private BackendStandIn server;
    /**
     * Tracks the activity in front as app.activity; follow() moves it to the activity just
     * started.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void startServer() throws Exception {
        server = new BackendStandIn().start();
    }

    @After
    public void stopServer() {
        // Runs after every test, passing or failing, so a test never leaves the previous server
        // running.
        server.stop();
    }

    @Test
    public void tabsSwitchByTapByChooseTabAndByTheTabEvent() {
        MainActivity main = login();
        ViewPager2 pager = app.view(R.id.viewpager);
        // Away from a tab and back to it: the pager gets the same tab fragment again.
        for (int tab : new int[]{R.id.llWorkSpace, R.id.llHome, R.id.llMine, R.id.llMessage, R.id.llWorkSpace, R.id.llHome}) {
            // Every tapped tab must be the selected one. The sequence ends on llHome, so the pager
            // is back on page 0 for the next assert.
            app.click(tab);
            assertTrue(app.view(tab).isSelected());
        }
        // The taps map llHome to page 0, llMine to page 3 and llWorkSpace to page 1.
        assertEquals(0, pager.getCurrentItem());
        app.click(R.id.llMine);
        assertEquals(3, pager.getCurrentItem());
        // Choosing a tab in code selects its page and clears the previous tab's selected state,
        // just as a tap does.
        main.chooseTab(R.id.llWorkSpace);
        assertEquals(1, pager.getCurrentItem());
        assertFalse(app.view(R.id.llMine).isSelected());
        // The pager only reaches page 2 once the zero-length settle has let the app handle the
        // posted event, whose data is "2".
        EventBus.getDefault().post(new EventMessage<>(10111, "2"));
        app.settle(Duration.ZERO);
        assertEquals(2, pager.getCurrentItem());
        // Logging in already registered the device, and the server keys that record by the user's
        // id.
        assertEquals("user-0001", server.state.devices.get("user-0001").get("userId").getAsString());
    }

    @Test
    public void drawerListsRefreshesAndEntersAnEnterpriseWithItsUnreadBadge() {
        State.User user = server.state.users.get("13800000001");
        // A second membership, so the drawer lists two enterprises.
        member("ent-0002", user);
        // One message for the second enterprise. Its drawer row should then show a count of "1".
        MessageEndpoints.Message message = new MessageEndpoints.Message();
        message.uuid = "msg-x";
        message.userUuid = user.userUuid;
        message.enterpriseUuid = "ent-0002";
        message.messageType = "1";
        message.appUuid = "app-0001";
        message.title = "请假审批";
        message.createTime = "2025-01-03 09:00:00";
        server.state.messages.add(message);
        // Everything above is seeded before login, so the first drawer load already includes it.
        login();
        openDrawer();
        assertEquals("张三", ((TextView) app.view(R.id.drawer_user_name)).getText().toString());
        assertNotNull(row(R.id.drawer_my_enterprise_recycler_view, R.id.item_my_enterprise_name, "示例科技有限公司"));
        View other = row(R.id.drawer_my_enterprise_recycler_view, R.id.item_my_enterprise_name, "示例建设集团");
        assertEquals("1", ((TextView) other.findViewById(R.id.item_my_enterprise_message_count)).getText().toString());

        // This join request is added after the drawer has loaded, so its section stays hidden
        // until the pull at 111 refreshes the lists.
        State.Pending pending = new State.Pending();
        pending.enterpriseUuid = "ent-0003";
        pending.userUuid = user.userUuid;
        pending.joinTypeCode = "1";
        server.state.pending.add(pending);
        assertEquals(View.GONE, app.view(R.id.drawer_join_enterprise).getVisibility());
        pull(app.view(R.id.drawer_refresh));
        assertNotNull(row(R.id.drawer_join_enterprise_recycler_view, R.id.item_join_enterprise_name, "示例物业服务公司"));

        // Tapping the other enterprise's row switches the current enterprise on the server and in
        // UserMgr.
        app.tap(other);
        assertEquals("ent-0002", user.currentEnterpriseUuid);
        assertEquals("示例建设集团", UserMgr.getInstance().getCurrentCompany());
    }

    @Test
    public void drawerRefusesAnEnterpriseGrantingNoneOfHomeWorkspaceAndMine() {
        // member() returns the stored object, so clearing its module codes leaves this enterprise
        // with no modules at all.
        member("ent-0002", server.state.users.get("13800000001")).moduleCode.clear();
        login();
        openDrawer();
        app.tap(row(R.id.drawer_my_enterprise_recycler_view, R.id.item_my_enterprise_name, "示例建设集团"));
        // The switch is refused with a toast, and the current tabs stay visible.
        assertEquals("暂无任何权限，请联系管理员", AppDriver.toast());
        assertEquals(View.VISIBLE, app.view(R.id.llHome).getVisibility());
        assertEquals(View.VISIBLE, app.view(R.id.llMine).getVisibility());
    }

    @Test
    public void drawerWithoutEnterprisesShowsNeitherList() {
        login();
        // The memberships are removed after login but before the drawer opens. Opening the drawer
        // fetches again, finds none, and hides both sections.
        server.state.members.removeIf(m -> m.userUuid.equals("user-0001"));
        openDrawer();
        assertEquals(View.GONE, app.view(R.id.drawer_my_enterprise).getVisibility());
        assertEquals(View.GONE, app.view(R.id.drawer_join_enterprise).getVisibility());
    }

    @Test
    public void drawerCodeOpensThePersonalCardAndScanStartsTheScanner() {
        MainActivity main = login();
        openDrawer();
        app.click(R.id.drawer_scan);
        // The scanner is started for a result, and its intent action ends in ".action.SCAN".
        assertTrue(shadowOf(main).getNextStartedActivityForResult().intent.getAction().endsWith(".action.SCAN"));
        app.click(R.id.drawer_code).follow();
        assertTrue(app.describe(), app.activity instanceof PersonalCardActivity);
        assertTrue(app.texts().contains("张三"));
        assertTrue(app.texts().contains("示例科技有限公司"));
        // Opening the card stores the user's QR image on the server, keyed by the user id.
        assertTrue(server.state.files.containsKey("files/qrcode/user-0001.png"));
    }

    @Test
    public void personalCardSavesToTheAlbum() {
        login();
        openDrawer();
        app.click(R.id.drawer_code).follow();
        // The one-second settle lets the save finish before the toast is read.
        app.click(R.id.personal_card_save_bitmap).settle(Duration.ofSeconds(1));
        assertEquals("保存个人名片成功", AppDriver.toast());
    }

    @Test
    public void deepLinkGivenToTheAppOpensTheWebContainer() {
        login();
        Context context = RuntimeEnvironment.getApplication();
        // The package's own launch intent, given a deep link whose url parameter holds the encoded
        // page address.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        String url = "http://127.0.0.1:" + BackendStandIn.PORT + "/h5/notice?id=7";
        launch.setData(Uri.parse("tjmhjyyd://app/open?url=" + Uri.encode(url)));
        // With a user already logged in, the launch passes through to MainActivity. follow()
        // returns true when another activity was started.
        app.open(launch).settle(Duration.ofSeconds(2));
        assertTrue(app.follow());
        assertTrue(app.describe(), app.activity instanceof MainActivity);
        // MainActivity then starts the web container, and the page address appears among the
        // extras.
        Intent web = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(FragmentContainerActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(String.valueOf(web.getExtras()), String.valueOf(web.getExtras()).contains(url));
    }

    @Test
    public void newerVersionShowsTheUpdatePopAndDownloadsTheApk() {
        // A newer latest version makes the check show the update pop, with latestContent as its
        // body text.
        server.state.latestVersion = "1.20.0";
        server.state.latestContent = "修复已知问题";
        // The version check runs on launch, before any login.
        toLoginScreen();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());
        // The first settle gives the download a second to run. The second settle runs whatever
        // work that left pending.
        app.tap(dialog.findViewById(R.id.btn_update_sure)).settle(Duration.ofSeconds(1)).settle(Duration.ZERO);
        Context context = RuntimeEnvironment.getApplication();
        // The download is saved as the package name plus "_update.apk" in the external downloads
        // directory. It must match the server's apk byte for byte in length.
        File apk = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), context.getPackageName() + "_update.apk");
        assertEquals(server.state.files.get("files/app.apk").length, apk.length());
    }

    @Test
    public void aForcedUpdateWhoseApkFailsItsCheckCanBeTriedAgain() {
        server.state.latestVersion = "1.20.0";
        // With latestForced set, after the tap the dialog stays open and its button is enabled
        // again, so it can be tapped once more.
        server.state.latestForced = true;
        toLoginScreen();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        View sure = dialog.findViewById(R.id.btn_update_sure);
        app.tap(sure).settle(Duration.ofSeconds(1)).settle(Duration.ZERO);
        assertTrue(dialog.isShowing());
        assertTrue(sure.isEnabled());
    }

    @Test
    public void sameVersionShowsNothingOnTheSilentCheck() {
        toLoginScreen();
        // Without a newer version seeded, the silent check creates no dialog, so none was ever
        // recorded.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private MainActivity login() {
        app.loginWithPassword("13800000001", "abc123456");
        assertTrue(app.describe(), app.activity instanceof MainActivity);
        return (MainActivity) app.activity;
    }

    private void toLoginScreen() {
        // Launches the app, accepts the agreement prompt and follows to the next screen.
        app.launch().tap("同意").follow();
        // Lets the launch's pending work, the version check included, finish before the dialog is
        // read.
        app.settle(Duration.ZERO);
        assertTrue(app.describe(), app.activity instanceof LoginActivity);
    }

    /** The home title's menu opens the drawer (its slide is not drawn here). */
    private void openDrawer() {
        app.click(R.id.home_title_layout);
    }

    /** The row of a drawer list that shows the given name. */
    private View row(int list, int nameId, String name) {
        RecyclerView recycler = app.view(list);
        // Only the rows currently attached to the RecyclerView are searched. No match returns
        // null, and callers either assert on it or use it directly.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView text = recycler.getChildAt(i).findViewById(nameId);
            // contentEquals compares against the CharSequence the TextView holds, whatever its
            // concrete type.
            if (text != null && name.contentEquals(text.getText())) return recycler.getChildAt(i);
        }
        return null;
    }

    /**
     * Returns the same object it stores in the list, so a caller can change it afterwards and the
     * server sees the change.
     */
    private State.Member member(String enterpriseUuid, State.User user) {
        State.Member m = new State.Member();
        m.enterpriseUuid = enterpriseUuid;
        m.userUuid = user.userUuid;
        m.userPosition = "工程师";
        m.moduleCode.addAll(State.ALL_MODULES);
        server.state.members.add(m);
        return m;
    }

    /** A finger pulling the view down far enough to refresh. */
    private void pull(View view) {
        // All three events share one timestamp and drag straight down from y=10 to y=800, which is
        // far enough to start a refresh.
        long t = SystemClock.uptimeMillis();
        // Events go straight to the view's own onTouchEvent, so no parent can intercept them.
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 800, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 800, 0));
        // Lets the refresh request and its reply run before the caller asserts.
        app.settle(Duration.ZERO);
    }
}
