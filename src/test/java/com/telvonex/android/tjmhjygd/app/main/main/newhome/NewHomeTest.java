/*
 * Drives the home tab of MainActivity under Robolectric against a BackendStandIn server. Each test
 * starts the server, logs in through AppDriver with a fixed password account, and then checks what
 * the home's sections show and which web container URL a tap opens. Tests that need other data
 * edit server.state before home() runs, because the home loads its sections when it appears. Taps
 * are checked through openedUrl(), which takes the next started intent and so consumes it. Banner
 * pages are reached through page(), which stops autoplay before it jumps.
 */
package com.telvonex.android.tjmhjygd.app.main.main.newhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.location.AMapLocation;
import com.hl.utils._LunarKt;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvonex.android.tjmhjygd.AppDriver;
import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.main.MainActivity;
import com.telvonex.android.tjmhjygd.app.main.service.LocationService;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import stubserver.BackendStandIn;
import stubserver.State;

/** The home tab of MainActivity and its children, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewHomeTest {
    private static final String H5 = "https://app.portal.example/appManager";
    /**
     * A new server for each test, started in startServer and stopped in stopServer, so edits to
     * its state stay within one test.
     */
    private BackendStandIn server;
    private final AppDriver app = new AppDriver();

    @Before
    public void startServer() throws Exception {
        // Started before any login, because both the login in home() and the home's section loads
        // go to this server.
        server = new BackendStandIn().start();
        // Location granted, so the home asks AMap for a fix instead of asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void topBannerGreetsWithDateAndLunarDateThenTheFixBringsTheWeather() {
        home();
        // Built from today's calendar the same way the card builds it, so the check holds on any
        // day; only the part after the separator is compared.
        String lunar = "农历" + _LunarKt.toLunarString(Calendar.getInstance(), false);
        assertTrue(text(R.id.date_desc), text(R.id.date_desc).endsWith("｜" + lunar));
        assertTrue(text(R.id.banner_title).startsWith("张三："));
        // No fix can come here: the card keeps the empty city.
        assertEquals("-", text(R.id.city_name));

        // A hand-made GPS fix fed straight into LocationService, which the home observes; the
        // temperature and description asserted below are not part of this fix.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(121.5);
        fix.setLatitude(31.2);
        fix.setCity("上海市");
        try {
            LocationService.getInstance().onLocationChanged(fix);
        } catch (RuntimeException hostOnly) {
            // After the observer: the log line's Gson walk into the fix reaches JDK internals the JVM host refuses.
        }
        // Gives the weather request that the fix triggers, and its callbacks, 100 ms of looper
        // time before the card is read.
        app.settle(Duration.ofMillis(100));
        assertEquals("上海市", text(R.id.city_name));
        assertEquals("18", text(R.id.city_temperature));
        assertEquals("多云", text(R.id.weather_desc));

        app.tap(text(R.id.banner_title));
        assertEquals("http://127.0.0.1:18080/h5/activity/spring", openedUrl());
        app.tap(page(app.view(R.id.top_banner), 2));
        assertEquals(H5 + "/cloudmarket/appmarket/productdetail?appUuid=app-quality", openedUrl());
        // A banner without a link opens nothing.
        app.tap(page(app.view(R.id.top_banner), 3));
        // This null holds only because each earlier openedUrl() consumed its intent; an intent
        // left unread would make it fail.
        assertNull(next());
    }

    @Test
    public void middleBannerShowsItsSlidesAndOpensTheirLinks() {
        home();
        Banner<?, ?> banner = app.view(R.id.middle_banner);
        // getRealCount counts only the real slides and leaves out the looping copies, so adapter
        // position 1 is the first slide and 2 the second, which is what page() expects.
        assertEquals(2, banner.getRealCount());
        assertTrue(app.view(R.id.middle_banner_indicator).isShown());
        app.tap(page(banner, 1));
        assertEquals("http://127.0.0.1:18080/h5/activity/safety", openedUrl());
        app.tap(page(banner, 2));
        assertEquals(H5 + "/cloudmarket/service/detail?serviceUuid=svc-0001", openedUrl());
    }

    @Test
    public void noticesShowThePinnedOneFirstAndPullToRefreshReloads() {
        home();
        // app.describe() as the message dumps the screen if the notice title is missing.
        assertNotNull(app.describe(), app.text("关于春节放假安排的通知"));
        app.tap("关于春节放假安排的通知");
        assertEquals(H5 + "/home/notice/info?id=n-0001", openedUrl());
        app.click(R.id.ivMore);
        assertEquals(H5 + "/home/notice", openedUrl());

        // Added after the home has loaded, so the title can only appear through the
        // pull-to-refresh below, which shows that the notices reload.
        server.state.home.notice("n-0003", "新的置顶通知", "2024-02-01", 1);
        pullToRefresh();
        assertNotNull(app.describe(), app.text("新的置顶通知"));
    }

    @Test
    public void noNoticesShowThePlaceholderThatOpensNothing() {
        // Emptied before home(), so the first load already finds no notices and the placeholder
        // takes their place.
        server.state.home.notices.clear();
        home();
        app.tap("暂无通知公告");
        assertNull(next());
    }

    @Test
    public void todoCountsShowTheOpenTodosAndOpenTheTodoList() {
        server.state.home.todo("user-0001", LocalDate.now().minusDays(1));
        home();
        assertEquals("5", text(R.id.todo_count));
        assertEquals("2", text(R.id.today_todo_count));
        assertEquals("2", text(R.id.overdue_count));
        app.click(R.id.home_todo_root_layout);
        assertEquals(H5 + "/home/upcoming?busUserUuid=user-0001", openedUrl());
    }

    @Test
    public void myBusinessShowsTheFavouritesOpensTheAppAndMoreSwitchesToTheWorkspace() {
        home();
        RecyclerView grid = app.view(R.id.rvBusiness);
        assertEquals(4, grid.getAdapter().getItemCount());
        app.tap("通知公告");
        assertEquals("http://127.0.0.1:18080/h5/notice", openedUrl());
        // The cell at adapter position 3, the last of the four, switches the main ViewPager2 to
        // item 1 instead of opening a page.
        app.tap(grid.findViewHolderForAdapterPosition(3).itemView);
        assertEquals(1, ((ViewPager2) app.view(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void informationShowsEachStyleAndOpensTheNews() {
        home();
        // One title per information item the list renders; any missing title fails with the screen
        // dump.
        for (String title : List.of("建筑行业数字化转型白皮书发布", "智慧工地现场观摩会成功举办", "安全生产月活动启动", "新版质量检查规范解读")) {
            assertNotNull(app.describe(), app.text(title));
        }
        assertNotNull(app.text("128阅读"));
        app.tap("安全生产月活动启动");
        assertEquals(H5 + "/home/news/info?id=news-3", openedUrl());
        app.click(R.id.browse_more);
        assertEquals(H5 + "/home/news", openedUrl());
    }

    @Test
    public void preferredSolutionsShowThePlansWithTheirAppsAndOpenThePlan() {
        home();
        assertNotNull(app.describe(), app.text("智慧工地解决方案"));
        assertNotNull(app.text("数字办公解决方案"));
        app.tap("访客邀约");
        // Tapping an app listed under a plan opens the plan's page, with the plan's id and type in
        // the query, not the app itself.
        assertEquals(H5 + "/cloudMarket/info?uuid=plan-2&dataType=10239004", openedUrl());
    }

    @Test
    public void withoutTheTodoAndAppModulesTheirSectionsAreHidden() {
        State.User user = server.state.users.get("13800000001");
        server.state.membership(user, "ent-0001").moduleCode.removeAll(List.of("1140104", "1140105"));
        home();
        assertFalse(app.view(R.id.my_business_fragment_container).isShown());
        assertFalse(app.view(R.id.home_todo_fragment_container).isShown());
        assertTrue(app.view(R.id.notice_fragment_container).isShown());
    }

    @Test
    public void lunarDatesFollowTheCalendarTable() {
        // Fixed dates checked against the conversion directly, with no activity: with false only
        // the month and day come back, and with true the year name is put in front.
        assertEquals("正月初一", _LunarKt.toLunarString(new GregorianCalendar(2024, Calendar.FEBRUARY, 10), false));
        assertEquals("腊月廿九", _LunarKt.toLunarString(new GregorianCalendar(2024, Calendar.FEBRUARY, 8), false));
        assertEquals("闰二月初一", _LunarKt.toLunarString(new GregorianCalendar(2023, Calendar.MARCH, 22), false));
        assertEquals("甲辰年八月十五", _LunarKt.toLunarString(new GregorianCalendar(2024, Calendar.SEPTEMBER, 17), true));
    }

    /**
     * Every UI test here starts with this, which asserts that the login landed on MainActivity
     * with NewHomeFragment in the screen description.
     */
    private void home() {
        app.loginWithPassword("13800000001", "abc123456");
        assertTrue(app.describe(), app.activity instanceof MainActivity);
        assertTrue(app.describe(), app.describe().contains("[NewHomeFragment]"));
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /** Shows the banner's page at the given adapter position (1 is the first slide) and returns its view. */
    private View page(Banner<?, ?> banner, int position) {
        // Stopping autoplay first keeps the banner from moving off the chosen page between the
        // jump and the view lookup.
        banner.stop();
        // false jumps without a smooth scroll, so a single zero settle is enough to lay the page
        // out.
        banner.setCurrentItem(position, false);
        app.settle(Duration.ZERO);
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child, and that is
        // where the holder for the position lives.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    private void pullToRefresh() {
        ((SmartRefreshLayout) app.view(R.id.refresh_layout)).autoRefresh();
        // autoRefresh starts a refresh as a pull would; one second lets the animation and the
        // reload run, and the zero settle then runs what they posted.
        app.settle(Duration.ofSeconds(1));
        app.settle(Duration.ZERO);
    }

    private Intent next() {
        app.settle(Duration.ZERO);
        // getNextStartedActivity removes the intent it returns, so each started screen is read
        // only once.
        return shadowOf(app.activity).getNextStartedActivity();
    }

    /** The URL of the web container the last tap opened. */
    private String openedUrl() {
        Intent next = next();
        assertNotNull("no screen opened: " + app.describe(), next);
        // Every link here opens the same fragment container activity, which carries the URL under
        // web_url in its fragment arguments bundle.
        assertEquals("com.hl.arch.base.FragmentContainerActivity", next.getComponent().getClassName());
        return next.getBundleExtra("com.hl.arch.base.FRAGMENT_ARGS").getString("web_url");
    }
}
