/*
 * Tests the framework's small views under Robolectric: the count and tag text views and the custom
 * toast, multi- and single-select choosers, two tab layouts, a pager that swipes only when
 * allowed, an empty-aware list, a pull-to-refresh list and the score wheel popup. The 400 by 3000
 * dp screen gives the lists room to lay out their rows. Each test records callbacks in events and
 * drives views with synthetic MotionEvents from the helpers at the end, settling the main looper
 * so layouts and posted work complete.
 */
package com.prirevio.framework.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.prirevio.framework.R;
import com.prirevio.framework.TestScreen;
import com.prirevio.framework.model.KeyValue;
import com.prirevio.framework.model.TabBean;
import com.prirevio.framework.view.pickerview.ScoreSpinner;
import com.prirevio.framework.view.pickerview.utils.PickerOptions;
import com.prirevio.framework.view.recyclerview.BaseRVAdapter;
import com.prirevio.framework.view.recyclerview.BaseViewHolder;
import com.prirevio.framework.view.refreshview.RefreshListView;
import com.prirevio.framework.view.refreshview.YMRefreshListViewListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ViewsTest {
    private AppCompatActivity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = TestScreen.activity();
    }

    @Test
    public void countTagAndToastViewsShowWhatTheyAreGiven() {
        CountEditView edit = new CountEditView(activity);
        // A limit of 5 cuts the typed text to its first 5 characters, and the counter reads length
        // over limit, "5/5".
        edit.setCountText(5);
        ((EditText) edit.findViewById(R.id.et_my)).setText("abcdefgh");
        assertEquals("abcde", edit.getText());
        assertEquals("5/5", ((TextView) edit.findViewById(R.id.tv_edit_count)).getText().toString());

        CountView count = new CountView(activity);
        TextView countText = count.findViewById(R.id.tv_count);
        count.setCountText("+3");
        assertEquals("+3", countText.getText().toString());
        // A count of "+0" is shown as empty text.
        count.setCountText("+0");
        assertEquals("", countText.getText().toString());

        TagTextView tag = new TagTextView(activity);
        // Every occurrence of "ab" in "xabyab" is colored, at offsets 1 and 4, which gives two
        // spans.
        tag.setSpecifiedTextsColor("xabyab", "ab", 0xFFFF0000);
        Spanned text = (Spanned) tag.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(1, text.getSpanStart(spans[0]));
        assertEquals(4, text.getSpanStart(spans[1]));

        FancyToast.makeText(activity, "保存失败", Toast.LENGTH_SHORT, FancyToast.ERROR, false).show();
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("保存失败", ((TextView) toast.findViewById(R.id.toast_text)).getText().toString());
        // With the last argument false, the ERROR toast's image view is gone.
        assertEquals(View.GONE, toast.findViewById(R.id.imageView4).getVisibility());
        FancyToast.makeText(activity, "完成", Toast.LENGTH_SHORT, FancyToast.DEFAULT, R.drawable.ic_check_black_24dp).show();
        // The DEFAULT type hides the icon even when an icon resource is passed.
        assertEquals(View.GONE, ShadowToast.getLatestToast().getView().findViewById(R.id.toast_icon).getVisibility());
    }

    @Test
    public void choosersSelectOneOrMany() {
        List<KeyValue> items = Arrays.asList(new KeyValue("甲", 1), new KeyValue("乙", 2), new KeyValue("丙", 3));
        HorizontalChooseView<KeyValue> many = TestScreen.show(activity, new HorizontalChooseView<>(activity));
        many.setList(items);
        TestScreen.settle();
        RecyclerView cells = many.findViewById(R.id.rv_select);
        // In multi-select mode taps toggle: choosing rows 0 and 2 and then tapping 0 again leaves
        // only 2.
        tap(cells, 0);
        tap(cells, 2);
        assertEquals(names(items.get(0), items.get(2)), names(many.getChooseData()));
        tap(cells, 0);
        assertEquals(names(items.get(2)), names(many.getChooseData()));

        HorizontalChooseView<KeyValue> one = TestScreen.show(activity, new HorizontalChooseView<>(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.isSingleSelect, "true").build()));
        one.setList(items);
        TestScreen.settle();
        cells = one.findViewById(R.id.rv_select);
        tap(cells, 0);
        tap(cells, 1);
        assertEquals(names(items.get(1)), names(one.getChooseData()));

        ListCheckBox<KeyValue> checks = TestScreen.show(activity, new ListCheckBox<>(activity));
        checks.setIsSingle(true);
        checks.setData(items);
        TestScreen.settle();
        RecyclerView rows = checks.findViewById(R.id.rv_checkbox);
        tap(rows, 0);
        tap(rows, 1);
        assertEquals(names(items.get(1)), names(checks.getChangeList()));
        // In single mode, tapping the chosen row again clears it and leaves an empty list.
        tap(rows, 1);
        assertEquals(names(), names(checks.getChangeList()));
        // Starting from that cleared selection, multi mode collects both tapped rows.
        checks.setIsSingle(false);
        tap(rows, 0);
        tap(rows, 2);
        assertEquals(names(items.get(0), items.get(2)), names(checks.getChangeList()));
    }

    @Test
    public void tabsFollowTheSelectionAndThePagerOnlySwipesWhenAllowed() {
        NumberTabLayout numbered = TestScreen.show(activity, new NumberTabLayout(activity));
        numbered.addOnNumberTabSelectedListener((tab, bean) -> events.add(bean.name));
        numbered.setDataList(Arrays.asList(new TabBean("待办"), new TabBean("已办")));
        numbered.setCountList(Arrays.asList("3", "5"));
        numbered.getTabAt(1).select();
        // Setting the data already reports the first tab as selected, so selecting tab 1 yields
        // two events.
        assertEquals(Arrays.asList("待办", "已办"), events);
        // A selected tab has a bold name and a visible underline; the other tab's line is
        // invisible rather than gone, so it still takes its space.
        assertSelected(numbered.getTabAt(1), numbered.getTabAt(0));
        // Counts are matched to tabs by index, so tab 1 shows "5".
        assertEquals("5", ((TextView) numbered.getTabAt(1).getCustomView().findViewById(R.id.tvCount)).getText().toString());

        YMTabLayout plain = TestScreen.show(activity, new YMTabLayout(activity));
        plain.addOnYMTabSelectedListener((tab, bean) -> events.add(bean.name));
        plain.setDataList(Arrays.asList(new TabBean("全部"), new TabBean("未读")));
        plain.getTabAt(1).select();
        assertEquals(Arrays.asList("待办", "已办", "全部", "未读"), events);
        assertSelected(plain.getTabAt(1), plain.getTabAt(0));

        // New data replaces the earlier tabs.
        numbered.setDataList(Arrays.asList(new TabBean("甲"), new TabBean("乙"), new TabBean("丙")));
        numbered.getTabAt(2).select();
        plain.setDataList(Arrays.asList(new TabBean("子"), new TabBean("丑"), new TabBean("寅")));
        plain.getTabAt(2).select();
        assertEquals(3, numbered.getTabCount());
        assertEquals(3, plain.getTabCount());
        // Replacing the data reports the first new tab and then the one selected, for each layout
        // in turn.
        assertEquals(Arrays.asList("甲", "丙", "子", "寅"), events.subList(4, events.size()));

        CustomScrollViewPager pager = TestScreen.show(activity, new CustomScrollViewPager(activity));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new TextView(activity);
                container.addView(page);
                return page;
            }
        });
        TestScreen.settle();
        // A pager that is not scrollable does not consume the down event, and a swipe leaves it on
        // page 0 until setScrollable(true).
        assertFalse(pager.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10)));
        swipeLeft(pager);
        assertEquals(0, pager.getCurrentItem());
        pager.setScrollable(true);
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void listsShowRowsOrTheEmptyViewAndRefreshByPages() {
        Names names = new Names(new ArrayList<>());
        RecyclerEmptyView empty = TestScreen.show(activity, new RecyclerEmptyView(activity));
        empty.setAdapter(names);
        // With an empty adapter the empty view shows; setList fills the adapter and hides it.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_rv_empty).getVisibility());
        empty.setList(Arrays.asList("a", "b"));
        assertEquals(View.GONE, empty.findViewById(R.id.ll_rv_empty).getVisibility());
        assertEquals(2, names.getItemCount());

        RefreshListView list = TestScreen.show(activity, new RefreshListView(activity));
        Names rows = new Names(new ArrayList<>());
        list.setOnRefreshListenner(rows, new YMRefreshListViewListener<String>() {
            @Override
            public void onItemClick(int position, String data) {
                events.add("click " + data);
            }

            @Override
            public void onRefresh() {
                events.add("refresh");
            }

            @Override
            public void onLoadMore() {
                events.add("more");
            }
        });
        View pull = list.findViewById(R.id.refresh_base);
        // A downward drag triggers refresh, and the first page of 10 rows replaces the list.
        drag(pull, 10, 400);
        list.setList(true, pages(0, 10));
        TestScreen.settle();
        // An upward drag asks for more, and setList(false, ...) appends the next 3 rows, making
        // 13.
        drag(pull, 400, 10);
        list.setList(false, pages(10, 3));
        TestScreen.settle();
        // The expected events show that this last drag adds no further event.
        drag(pull, 400, 10);
        assertEquals(13, list.getItemCount());
        row(list.getRecyclerView(), 11).performClick();
        assertEquals(Arrays.asList("refresh", "more", "click 11"), events);

        // With an empty list, the refresh view's empty view becomes visible.
        list.setList(Collections.emptyList());
        assertEquals(View.VISIBLE, list.findViewById(R.id.refreshview_empty).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the wheel measures its rows by the font
    public void scoreSpinnerOffersScoresUpToTheGivenOne() {
        PickerOptions options = new PickerOptions();
        options.context = activity;
        ScoreSpinner<String> spinner = new ScoreSpinner<>(options);
        spinner.setScoreListener(new ScoreSpinner.OnScoreListener() {
            @Override
            public void sure(View v, String value1, String value2) {
                events.add(value1 + "." + value2);
            }

            @Override
            public void cancel(View v) {
                events.add("cancel");
            }
        });
        // The score is split at the point between the two wheels and echoed in the title.
        spinner.setData("8.5");
        spinner.show();
        TestScreen.settle();
        TextView title = activity.findViewById(R.id.tvTitle);
        assertEquals("8.5", title.getText().toString());

        com.prirevio.framework.view.wheelview.WheelView integers = activity.findViewById(R.id.wheel_1);
        integers.setCurrentItem(1);
        // A down and an up with no movement between them end the touch on the wheel without
        // scrolling it.
        integers.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50));
        integers.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 50));
        TestScreen.settle();
        // As expected here, index 1 of the integer wheel is 7 and the decimal part then reads 9,
        // so the title becomes 7.9.
        assertEquals("7.9", title.getText().toString());
        // Submit hands the integer and decimal parts to sure separately, and the listener joins
        // them with a point.
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals(Arrays.asList("7.9"), events);
    }

    private static void assertSelected(TabLayout.Tab selected, TabLayout.Tab other) {
        assertTrue(selected.isSelected());
        assertEquals(Typeface.DEFAULT_BOLD, ((TextView) selected.getCustomView().findViewById(R.id.tvName)).getTypeface());
        assertEquals(View.VISIBLE, selected.getCustomView().findViewById(R.id.tvLine).getVisibility());
        assertEquals(View.INVISIBLE, other.getCustomView().findViewById(R.id.tvLine).getVisibility());
    }

    private static void tap(RecyclerView list, int position) {
        // Settling after each click lets any rebinding finish before the next row is looked up.
        row(list, position).performClick();
        TestScreen.settle();
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> names(KeyValue... items) {
        return names(Arrays.asList(items));
    }

    private static List<String> names(List<KeyValue> items) {
        List<String> names = new ArrayList<>();
        for (KeyValue item : items) names.add(item.name);
        return names;
    }

    private static List<String> pages(int from, int count) {
        List<String> page = new ArrayList<>();
        for (int i = from; i < from + count; i++) page.add(String.valueOf(i));
        return page;
    }

    private static MotionEvent touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Every touch is at x 100 with its down time and event time equal to now; only the action
        // and y vary.
        return MotionEvent.obtain(now, now, action, 100, y, 0);
    }

    private static void swipeLeft(View view) {
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) {
            // Five events 20 ms apart move x from 380 to 20 in steps of 90, a fast leftward swipe
            // along y 10.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 20, action, 380 - i * 90, 10, 0));
        }
    }

    private static void drag(View view, float fromY, float toY) {
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, fromY));
        // A midway move gives the view two movement steps before the up event.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, (fromY + toY) / 2));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, toY));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, toY));
    }

    /** A list of names, one text row each. */
    private class Names extends BaseRVAdapter<String> {
        /**
         * This is an inner class so it can pass the test's activity to the base adapter; it
         * borrows the chooser row layout only for its text view.
         */
        Names(List<String> names) {
            super(activity, names);
        }

        @Override
        protected void bindData(BaseViewHolder holder, String name, int position) {
            holder.setText(R.id.tv_select_item, name);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_horizontal_select_item;
        }
    }
}
