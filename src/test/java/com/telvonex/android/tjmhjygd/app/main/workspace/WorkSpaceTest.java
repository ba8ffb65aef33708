/*
 * Drives the workspace tab and the screens it opens through AppDriver, against a BackendStandIn
 * server: app listing with counts, web and PC-only apps, favourites, search, groups, moving apps
 * between groups, drag reordering and route handling. Most tests start with workspace(), which
 * logs in and opens the tab, then walk into a child screen, act, set app.activity back to a saved
 * screen and check its refreshed texts. Opened web pages are checked with startedUrl(), which
 * reads the url from the next started intent's fragment arguments. Helpers find views by text in
 * the live tree and reach a screen's private drag callback by reflection. Setup resets the static
 * click debounce and teardown unregisters every EventBus subscriber, since both outlive a single
 * test.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace;

import static com.telvonex.android.tjmhjygd.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telvonex.android.tjmhjygd.AppDriver;
import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.route.RouteHelper;
import com.telvonex.android.tjmhjygd.app.main.workspace.adapter.WorkSpaceAdapter;
import com.prirevio.framework.utils.ClickUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import org.greenrobot.eventbus.EventBus;
import stubserver.BackendStandIn;

/** Workspace, opening apps, favourites, search, groups, sorting and routes, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WorkSpaceTest {
    private BackendStandIn server;
    private final AppDriver app = new AppDriver();
    /**
     * The logged-in main screen, which tests put back into app.activity after a child screen.
     */
    private Activity main;

    @Before
    public void startServer() throws Exception {
        // The stand-in's port may be held for a while by another test run on the same machine.
        for (int i = 0; server == null; i++) {
            try {
                // Each failed bind waits 500 ms before the next try.
                server = new BackendStandIn().start();
            } catch (java.net.BindException e) {
                // Gives up after the 601st failed bind, about five minutes of waiting.
                if (i == 600) throw e;
                Thread.sleep(500);
            }
        }
        // The click debounce keeps its last time across tests, while the test clock starts anew.
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, so the owner argument is null.
        last.setLong(null, 0);
    }

    @After
    @SuppressWarnings("unchecked")
    public void stopServer() throws Exception {
        server.stop();
        // This test's screens stay alive under Robolectric: take them off the bus, as their onDestroy would.
        Field types = EventBus.class.getDeclaredField("typesBySubscriber");
        types.setAccessible(true);
        // The key set is copied because unregister removes entries from the map being iterated.
        for (Object screen : new ArrayList<>(((Map<Object, ?>) types.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(screen);
        }
    }

    @Test
    public void workspaceShowsAppsAndCountsAndOpensWebAndPcOnlyApps() {
        workspace();
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("常用应用") && texts.contains("办公应用"));
        // The text that follows "通知公告" in view order is its count badge, expected to be 3.
        assertEquals("3", texts.get(texts.indexOf("通知公告") + 1));

        app.tap("通知公告");
        assertTrue(startedUrl().endsWith("/h5/notice"));
        // This app starts a screen that is followed and must show the text "/pc/report/center"
        // rather than handing a url to startedUrl.
        app.tap("报表中心").follow();
        assertNotNull(app.describe(), app.text("/pc/report/center"));

        // follow() moved app.activity to the new screen, so main is selected again.
        app.activity = main;
        app.click(R.id.work_space_to_cloud_market);
        assertTrue(startedUrl().endsWith("/cloudmarket/appmarket"));
    }

    @Test
    public void editedFavouritesAreSavedInTheirNewOrder() {
        workspace();
        app.tap("添加").follow();
        // Removed from the used list and added back from the full list, which moves it after
        // "会议室预定", as the order check below expects.
        tapIn(R.id.editor_app_used_recycler_view, "通知公告");
        tapIn(R.id.editor_app_all_recycler_view, "通知公告");
        tapIn(R.id.editor_app_all_recycler_view, "报表中心");
        // Saves the edited favourites, which toasts and finishes the editor.
        app.click(R.id.layout_menu);
        assertEquals("保存成功", toast());
        assertTrue(app.activity.isFinishing());

        app.activity = main;
        // Settling lets main show the saved favourites before its texts are read.
        app.settle(java.time.Duration.ZERO);
        List<String> texts = app.texts();
        // The expected order: the two untouched favourites, then the re-added "通知公告", then the new
        // "报表中心", all before the "添加" entry.
        assertTrue(texts.toString(), texts.indexOf("质量检查") < texts.indexOf("会议室预定")
                && texts.indexOf("会议室预定") < texts.indexOf("通知公告")
                && texts.indexOf("通知公告") < texts.indexOf("报表中心")
                && texts.indexOf("报表中心") < texts.indexOf("添加"));
    }

    @Test
    public void searchShowsHotWordsResultsAndHistoryAndAnEmptyResult() {
        workspace();
        app.click(R.id.work_space_to_search).follow();
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("热门搜索", "质量检查", "通知公告")));

        // A matching search shows a result row with an "打开" button.
        search("质量");
        assertNotNull(app.text("打开"));
        app.tap("打开");
        assertTrue(startedUrl().endsWith("/h5/quality"));

        // An empty search shows the history, which now holds the earlier term "质量".
        search("");
        assertNotNull(app.text("搜索历史"));
        assertNotNull(app.text("质量"));

        // A search with no match shows the empty message and no result rows.
        search("不存在的应用");
        assertNotNull(app.text("没有找到相关应用"));
        assertNull(app.text("打开"));

        // Another empty search must clear the empty message and bring the history back.
        search("");
        assertNull(app.text("没有找到相关应用"));
        assertNotNull(app.text("搜索历史"));
    }

    @Test
    public void aGroupIsCreatedRenamedAndDeletedButNotWithAnEmptyName() {
        workspace();
        scrollWorkspace();
        app.tap("新建分组").follow();
        // Saving with an empty name is refused with a toast and the screen stays open.
        app.click(R.id.group_name_save);
        assertEquals("请输入分组名称", toast());
        app.type(R.id.group_name_input, "我的分组").click(R.id.group_name_save);
        // A valid name saves the group and finishes the screen.
        assertTrue(app.activity.isFinishing());

        app.activity = main;
        scrollWorkspace();
        manage("我的分组");
        Activity manager = app.activity;
        // The name row opens the same name screen, filled with the current name.
        app.click(R.id.group_manager_name_layout).follow();
        assertEquals("我的分组", ((TextView) app.view(R.id.group_name_input)).getText().toString());
        app.type(R.id.group_name_input, "常用工具").click(R.id.group_name_save);
        // The rename screen has saved; back on the manager, which must show the new name after
        // settling.
        app.activity = manager;
        app.settle(java.time.Duration.ZERO);
        assertEquals("常用工具", ((TextView) app.view(R.id.group_manager_name)).getText().toString());

        // Deleting an empty group, once confirmed, finishes the manager screen.
        app.click(R.id.group_manager_delete_group).tap("确定");
        assertTrue(app.activity.isFinishing());
        app.activity = main;
        scrollWorkspace();
        // The deleted group's title is gone from the workspace.
        assertNull(app.text("常用工具"));
    }

    @Test
    public void aGroupsAppsAreManagedRemovedAndAddedFromOtherGroups() {
        workspace();
        manage("项目管理");
        Activity manager = app.activity;
        assertTrue(app.texts().containsAll(List.of("质量检查", "安全巡检", "添加应用")));

        // A group that still holds apps cannot be deleted; the dialog says so and is dismissed.
        app.click(R.id.group_manager_delete_group);
        assertNotNull(app.text("分组内有应用时，不可删除分组"));
        app.tap("取消");

        // Tapping an app opens its menu; "应用管理" opens a web page.
        app.tap("质量检查").tap("应用管理");
        assertTrue(startedUrl().endsWith("/appmanage"));
        // Removes the app from the group after confirmation; it must disappear from the manager's
        // list.
        app.tap("质量检查").tap("移出分组").tap("确定");
        assertNull(app.describe(), app.text("质量检查"));

        app.tap("添加应用").follow();
        // The list row that holds both the app's label and its add button.
        View row = rowOf(app.text("通知公告"), R.id.adapter_item_work_space_select_app_to_add);
        TextView add = row.findViewById(R.id.adapter_item_work_space_select_app_to_add);
        assertEquals("添加", add.getText().toString());
        app.tap(add);
        assertEquals("添加成功", toast());
        // After a successful add the button is disabled, so the same app cannot be added twice.
        assertFalse(add.isEnabled());

        app.activity = manager;
        assertNotNull(app.describe(), app.text("通知公告"));
    }

    @Test
    public void groupsAndAppsAreReorderedByDrag() throws Exception {
        workspace();
        scrollWorkspace();
        app.tap("分组管理").follow();
        // Drags the first group onto the second, which swaps them.
        drag(0, 1);
        app.click(R.id.button_save);
        assertEquals("保存成功", toast());
        List<String> groups = app.texts();
        // Once saved, the first two groups have swapped places.
        assertTrue(groups.toString(), groups.indexOf("项目管理") < groups.indexOf("办公应用"));

        app.activity = main;
        app.settle(java.time.Duration.ZERO);
        manage("办公应用");
        Activity manager = app.activity;
        // Opens the app-sort screen from an app's menu inside the group.
        app.tap("通知公告").tap("应用排序").follow();
        drag(0, 1);
        app.click(R.id.button_save);
        assertEquals("保存成功", toast());

        app.activity = manager;
        List<String> apps = app.texts();
        // The first two apps of the group have swapped on the manager screen.
        assertTrue(apps.toString(), apps.indexOf("报表中心") < apps.indexOf("通知公告"));
    }

    @Test
    public void routesSwitchTabsOrOpenWebPagesAndAnUnknownOneDoesNothing() {
        main = app.loginWithPassword("13800000001", "abc123456").activity;
        // This route selects the tab at index 1 of the main pager.
        assertTrue(RouteHelper.INSTANCE.navigateTo(main, "tjmhjyyd://app/platform/main/workBench"));
        app.settle(java.time.Duration.ZERO);
        assertEquals(1, ((ViewPager2) app.view(R.id.viewpager)).getCurrentItem());

        // The url parameter is percent-decoded before the page opens.
        assertTrue(RouteHelper.INSTANCE.navigateTo(main, "tjmhjyyd://app/h5/main/news?url=https%3A%2F%2Fexample.com%2Fa"));
        assertEquals("https://example.com/a", startedUrl());
        // An unencoded url keeps its own query, so "?x=1" stays part of it.
        assertTrue(RouteHelper.INSTANCE.navigateTo(main, "tjmhjyyd://app/h5?url=https://example.com/b?x=1"));
        assertEquals("https://example.com/b?x=1", startedUrl());

        // An unknown route reports false and starts no activity.
        assertFalse(RouteHelper.INSTANCE.navigateTo(main, "tjmhjyyd://app/unknown/page"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Logs in and opens the workspace tab. */
    private void workspace() {
        main = app.loginWithPassword("13800000001", "abc123456").activity;
        // A second later, as a user taps: the app drops taps within 500 ms of the last one.
        app.click(R.id.llWorkSpace).settle(java.time.Duration.ofSeconds(1));
    }

    /** Brings the workspace's last rows (the group entries) into view. */
    private void scrollWorkspace() {
        // Scrolls to the last adapter position so the rows at the end get laid out.
        RecyclerView list = main.findViewById(R.id.work_space_app_recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.settle(java.time.Duration.ZERO);
    }

    /** Taps the manage button of a workspace group's title and opens GroupManagerActivity. */
    private void manage(String group) {
        RecyclerView list = main.findViewById(R.id.work_space_app_recycler_view);
        WorkSpaceAdapter adapter = (WorkSpaceAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Title rows have viewType 1. The list scrolls to the title named group, and with
            // duplicate names the last one wins.
            if (adapter.getItem(i).viewType == 1 && group.equals(adapter.getItem(i).appTypeName)) list.scrollToPosition(i);
        }
        app.settle(java.time.Duration.ZERO);
        // The label is found only once the scroll has laid its row out.
        TextView label = app.text(group);
        assertNotNull(app.describe(), label);
        // Walks up from the label to the row holding the manager button and taps that button.
        app.tap(rowOf(label, R.id.adapter_item_work_space_manager).findViewById(R.id.adapter_item_work_space_manager));
        app.follow();
    }

    private void search(String text) {
        EditText input = app.view(R.id.search_input);
        // Sets the text and sends the keyboard's search action, as the user's search key would.
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle(java.time.Duration.ZERO);
    }

    private void tapIn(int listId, String text) {
        // The first TextView with exactly this text, depth first; the tap goes to its nearest
        // clickable ancestor, since the label itself may not take clicks.
        View target = within(app.view(listId), text);
        while (!target.isClickable()) target = (View) target.getParent();
        app.tap(target);
    }

    private static View within(View view, String text) {
        // contentEquals compares the text's characters, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = within(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns view itself or its nearest ancestor whose subtree holds a view with id.
     */
    private static View rowOf(View view, int id) {
        while (view.findViewById(id) == null) view = (View) view.getParent();
        return view;
    }

    /** What a drag does: ItemTouchHelper hands the move of the row at from onto the row at to to the screen's callback. */
    private void drag(int from, int to) throws Exception {
        RecyclerView list = app.view(R.id.app_recycler_view);
        // A Kotlin lazy property is stored in a field named with a $delegate suffix; getValue
        // builds the callback if it is not built yet.
        Field field = app.activity.getClass().getDeclaredField("itemDragCallBack$delegate");
        field.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) ((Lazy<?>) field.get(app.activity)).getValue();
        // Calls the screen's onMove directly with both view holders, so both positions must
        // already be laid out.
        callback.onMove(list, list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(to));
        app.settle(java.time.Duration.ZERO);
    }

    /** The web page the screen opened last (MyWebViewFragment's url argument). */
    private String startedUrl() {
        // Each call consumes the next started intent, so repeated calls read successive pages;
        // none fails with the last toast and the screen description.
        Intent next = shadowOf(app.activity).getNextStartedActivity();
        assertNotNull(toast() + " " + app.describe(), next);
        // The url sits in the fragment-arguments bundle under "web_url".
        return next.getBundleExtra("com.hl.arch.base.FRAGMENT_ARGS").getString("web_url");
    }
}
