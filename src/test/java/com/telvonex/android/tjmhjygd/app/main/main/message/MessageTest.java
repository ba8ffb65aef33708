/*
 * Logs in and opens the Message tab against a server started before and stopped after each test.
 * It checks the group rows and their unread badges, the detail list's paging, and tapping a
 * message. A tapped message is marked read on the server and its route opens in the web container.
 * In the seeded data a message's status is "0" while unread and "1" once read. badgeOf and pullUp
 * work on the live views that app.activity currently holds.
 */
package com.telvonex.android.tjmhjygd.app.main.main.message;

import static com.telvonex.android.tjmhjygd.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telvonex.android.tjmhjygd.AppDriver;
import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.main.MainActivity;
import com.prirevio.framework.view.refreshview.RefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.BackendStandIn;
import stubserver.MessageEndpoints;

/** Message groups on the Message tab and an app's messages: paging, marking read, opening the route. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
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
    public void messageTabListsTheGroupsAndPagesAnAppsMessages() {
        openMessageTab();
        assertTrue(app.describe(), app.texts().contains("审批中心"));
        // The approvals group starts with 12 unread messages. The notices group starts with none,
        // so its badge is hidden rather than showing 0.
        assertEquals("12", badgeOf("审批中心").getText().toString());
        assertEquals(View.GONE, badgeOf("通知公告").getVisibility());

        app.tap("审批中心").follow();
        assertTrue(app.describe(), app.activity instanceof MessageDetailActivity);
        RefreshListView list = app.view(R.id.rlvContent);
        // The first page holds 10 rows. Pulling up loads the last 2, for 12 in all.
        assertEquals(10, list.getItemCount());
        assertTrue(app.describe(), app.texts().contains("请假审批12"));
        pullUp(list);
        assertEquals(12, list.getItemCount());
    }

    @Test
    public void tappingAMessageMarksItReadOpensItsRouteAndTheCountFollows() {
        openMessageTab();
        MainActivity main = (MainActivity) app.activity;
        app.tap("审批中心").follow();
        // The unread dot sits in the same parent as the message title.
        View dot = ((View) app.text("请假审批12").getParent()).findViewById(R.id.view_point);
        assertEquals(View.VISIBLE, dot.getVisibility());

        // One tap opens the route, hides the dot and marks the message read on the server, so the
        // unread count drops from 12 to 11.
        app.tap("请假审批12");
        Intent web = shadowOf(app.activity).getNextStartedActivity();
        // The web container reads its page address from web_url inside the FRAGMENT_ARGS bundle.
        assertEquals("http://127.0.0.1:18080/h5/approval?id=12",
                web.getBundleExtra("com.hl.arch.base.FRAGMENT_ARGS").getString("web_url"));
        assertEquals(View.GONE, ((View) app.text("请假审批12").getParent()).findViewById(R.id.view_point).getVisibility());
        assertEquals(11, MessageEndpoints.unreadCount(server.state, "user-0001", "ent-0001"));

        // Points the driver back at the main screen, so the settle and the text lookup use its
        // views, where the badge has refreshed to 11.
        app.activity = main;
        app.settle(Duration.ZERO);
        assertEquals("11", badgeOf("审批中心").getText().toString());
    }

    @Test
    public void aMessageWithoutLinkIsMarkedReadAndSaysTheLinkIsEmpty() {
        // Makes message 12, which has no link, unread, so the test can see that tapping it still
        // marks it read.
        server.state.messages.get(12).status = "0";
        openMessageTab();
        app.tap("通知公告").follow();
        app.tap("系统维护通知");
        assertEquals("跳转链接不能为空", toast());
        assertEquals("1", server.state.messages.get(12).status);
        // Only the toast shows; no activity is started.
        assertEquals(null, shadowOf(app.activity).getNextStartedActivity());
    }

    @Test
    public void noMessagesShowTheEmptyView() {
        // With no messages at all, the tab shows the list's empty view.
        server.state.messages.clear();
        openMessageTab();
        assertEquals(View.VISIBLE, app.view(com.prirevio.framework.R.id.refreshview_empty).getVisibility());
    }

    private void openMessageTab() {
        app.loginWithPassword("13800000001", "abc123456");
        assertTrue(app.describe(), app.activity instanceof MainActivity);
        // Gives the group list a second to load before any row is read.
        app.click(R.id.llMessage).settle(Duration.ofSeconds(1));
    }

    /** The unread badge in the group row that shows the app's name. */
    private TextView badgeOf(String appName) {
        View row = app.text(appName);
        while (row.findViewById(R.id.tvCount) == null) row = (View) row.getParent();
        return row.findViewById(R.id.tvCount);
    }

    /** Scrolls the list to its end and drags it up, as a finger asks for the next page. */
    private void pullUp(RefreshListView list) {
        // The list only asks for the next page once its last row is on screen. The settle lets
        // that scroll lay out first.
        list.getRecyclerView().scrollToPosition(list.getItemCount() - 1);
        app.settle(Duration.ZERO);
        View layout = list.findViewById(com.prirevio.framework.R.id.refresh_base);
        long t = SystemClock.uptimeMillis();
        // Starts at the center of the refresh layout and drags up by 600 pixels in two moves with
        // rising times, then lifts.
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y - 600, 0));
        // Gives the next page's request a second to complete.
        app.settle(Duration.ofSeconds(1));
    }
}
