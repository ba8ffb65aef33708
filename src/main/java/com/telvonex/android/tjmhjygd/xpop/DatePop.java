/*
 * Lets the user pick a date on three wheels: years from 1900 to the current year, months 1 to 12,
 * and the days of the chosen month. The year, month and day fields hold the selection. The
 * constructor seeds them with today, setDate may replace them before the popup is created, and
 * onCreate builds the wheels from them. Each wheel's changing listener writes its field back, and
 * a year or month change rebuilds the day wheel so its length and the kept day fit the new month.
 * Confirm formats the three fields for the observer.
 */
package com.telvonex.android.tjmhjygd.xpop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.wigget.wheelview.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom popup with year, month and day wheels for a birth date. It starts on today unless
 * setDate gives another date; confirm hands "yyyy-MM-dd" to the observer.
 */
public class DatePop extends BottomPopupView {

    /**
     * The year wheel index is year minus this value, so 1900 is index 0 and 1990 is index 90.
     */
    private static final int MIN_YEAR = 1900;
    private final int maxTextSize = 15;
    private final int minTextSize = 12;

    private TextView mCancel;
    private TextView mConfirm;
    private WheelView wheelYear;
    private WheelView wheelMonth;
    private WheelView wheelDay;
    private WheelTextAdapter mYearAdapter;
    private WheelTextAdapter mMonthAdapter;
    private WheelTextAdapter mDayAdapter;

    private final ArrayList<String> arrayYears = new ArrayList<>();
    private final ArrayList<String> arrayMonths = new ArrayList<>();
    private final ArrayList<String> arrayDays = new ArrayList<>();

    /**
     * This is the year when the popup was constructed; it is the last row of the year wheel and
     * the upper bound in setDate.
     */
    private final int maxYear;
    private int year;
    private int month;
    private int day;

    private OnDateSelectObserver observer;

    public DatePop(Context context) {
        super(context);
        Calendar today = Calendar.getInstance();
        maxYear = today.get(Calendar.YEAR);
        year = maxYear;
        // Calendar months are 0-based, so 1 is added to store the 1 to 12 month used by the wheel
        // and the output.
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mCancel = findViewById(R.id.date_pop_cancel);
        mConfirm = findViewById(R.id.date_pop_confirm);
        wheelYear = findViewById(R.id.wheel_view_year);
        wheelMonth = findViewById(R.id.wheel_view_month);
        wheelDay = findViewById(R.id.wheel_view_day);

        arrayYears.clear();
        arrayMonths.clear();
        for (int y = MIN_YEAR; y <= maxYear; y++) {
            arrayYears.add(y + "年");
        }
        for (int m = 1; m <= 12; m++) {
            arrayMonths.add(m + "月");
        }
        initDays();

        mYearAdapter = new WheelTextAdapter(getContext(), arrayYears, year - MIN_YEAR, maxTextSize, minTextSize);
        wheelYear.setVisibleItems(5);
        wheelYear.setViewAdapter(mYearAdapter);
        wheelYear.setCurrentItem(year - MIN_YEAR);

        mMonthAdapter = new WheelTextAdapter(getContext(), arrayMonths, month - 1, maxTextSize, minTextSize);
        wheelMonth.setVisibleItems(5);
        wheelMonth.setViewAdapter(mMonthAdapter);
        wheelMonth.setCurrentItem(month - 1);

        // The day wheel is built last because its length depends on the year and month just placed
        // on the other two wheels.
        resetDayWheel();

        wheelYear.addChangingListener((wheel, oldValue, newValue) -> {
            year = MIN_YEAR + wheel.getCurrentItem();
            setTextViewSize(mYearAdapter.getItemText(wheel.getCurrentItem()).toString(), mYearAdapter);
            // Rebuilding the days clamps the day: moving from 31 March to February of a non-leap
            // year leaves day 28.
            resetDayWheel();
        });
        wheelMonth.addChangingListener((wheel, oldValue, newValue) -> {
            month = wheel.getCurrentItem() + 1;
            setTextViewSize(mMonthAdapter.getItemText(wheel.getCurrentItem()).toString(), mMonthAdapter);
            resetDayWheel();
        });
        wheelDay.addChangingListener((wheel, oldValue, newValue) -> {
            day = wheel.getCurrentItem() + 1;
            setTextViewSize(mDayAdapter.getItemText(wheel.getCurrentItem()).toString(), mDayAdapter);
        });

        mCancel.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mConfirm.setOnClickListener(v -> {
            if (observer != null) {
                // A fixed locale keeps the digits independent of the device locale; year 1990,
                // month 3 and day 7 become 1990-03-07.
                observer.onDate(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day));
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /** The day list follows the chosen year and month; the day is kept when that month has it. */
    private void initDays() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields, so only the year, month and first day set next
        // define the date.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // getActualMaximum accounts for leap years, giving 29 for February 2000 and 28 for
        // February 1900.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The day is only ever lowered here, so after a clamp to 28 it stays 28 when the user
        // moves back to a 31-day month.
        day = Math.min(day, days);
        arrayDays.clear();
        for (int d = 1; d <= days; d++) {
            arrayDays.add(d + "日");
        }
    }

    private void resetDayWheel() {
        initDays();
        // A new adapter is made on each call because the number of days changes; the wheel is then
        // pointed at the kept day, whose index is day minus 1.
        mDayAdapter = new WheelTextAdapter(getContext(), arrayDays, day - 1, maxTextSize, minTextSize);
        wheelDay.setVisibleItems(5);
        wheelDay.setViewAdapter(mDayAdapter);
        wheelDay.setCurrentItem(day - 1);
    }

    private void setTextViewSize(String curItemText, WheelTextAdapter adapter) {
        // Among the views getTestViews returns, the one whose text equals the current item's text
        // becomes large and blue, and the rest become small and grey.
        for (View view : adapter.getTestViews()) {
            TextView textView = (TextView) view;
            boolean current = curItemText.equals(textView.getText().toString());
            textView.setTextSize(current ? maxTextSize : minTextSize);
            textView.setTextColor(getResources().getColor(current ? R.color.text_blue : R.color.text_grey));
        }
    }

    /**
     * Presets the wheels; values outside the pickable range are pulled into it.
     */
    public void setDate(int year, int month, int day) {
        // Each part is clamped on its own. The day is capped only at 31 here and trimmed to the
        // month's length later in initDays, so 31 February of a non-leap year becomes 28 once the
        // popup is created.
        this.year = Math.max(MIN_YEAR, Math.min(year, maxYear));
        this.month = Math.max(1, Math.min(month, 12));
        this.day = Math.max(1, Math.min(day, 31));
    }

    /**
     * Same as setDate(int, int, int) for the parts of a "yyyy-MM-dd" label; a part without a
     * leading number keeps the current value.
     */
    public void setDate(String year, String month, String day) {
        setDate(leadingNumber(year, this.year), leadingNumber(month, this.month), leadingNumber(day, this.day));
    }

    private static int leadingNumber(String text, int fallback) {
        if (text == null) {
            return fallback;
        }
        String trimmed = text.trim();
        int end = 0;
        // Reading at most 9 digits keeps the result within int range; "1990年" gives 1990, while
        // "年" or an empty text gives the fallback.
        while (end < trimmed.length() && end < 9 && Character.isDigit(trimmed.charAt(end))) {
            end++;
        }
        return end == 0 ? fallback : Integer.parseInt(trimmed.substring(0, end));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public DatePop setObserver(OnDateSelectObserver observer) {
        this.observer = observer;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pop_date;
    }

    public interface OnDateSelectObserver {
        void onDate(String date);
    }
}
