/*
 * Shows a two-wheel picker for a score, with the integer part and the decimal part chosen on
 * separate wheels and capped at a maximum given to setData. setData splits that maximum at its
 * dot, fills both wheels with descending strings and resets them to the top. Scrolling the integer
 * wheel rebuilds the decimal wheel, so only the top integer is limited to the maximum's decimal
 * part and lower integers offer 9..0. Every selection writes the current value into both the title
 * and hint views. Submit hands the two selected strings to the OnScoreListener, cancel notifies
 * it, and both close the picker.
 */
package com.prirevio.framework.view.pickerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prirevio.framework.R;
import com.prirevio.framework.utils.ListUtils;
import com.prirevio.framework.utils.StringUtils;
import com.prirevio.framework.view.pickerview.utils.ArrayWheelAdapter;
import com.prirevio.framework.view.pickerview.utils.PickerOptions;
import com.prirevio.framework.view.wheelview.WheelView;
import com.prirevio.framework.view.wheelview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class ScoreSpinner<T> extends BasePickerView implements View.OnClickListener {
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    /**
     * Both lists hold digits as strings in descending order, so index 0 is always the largest
     * value; setData and the integer-wheel listener refill them in place.
     */
    private List<String> integerItems = new ArrayList<>();
    private List<String> decimalItems = new ArrayList<>();
    private WheelView integerWheel, decimalWheel;
    private TextView tvTitle;
    private OnScoreListener listener;
    private TextView hintTV;
    /**
     * Kept from setData because the integer-wheel listener rebuilds the decimal list from it each
     * time the top integer is selected.
     */
    private int decimalPart;

    public ScoreSpinner(PickerOptions mPickerOptions) {
        super(mPickerOptions.context);
        // Must be assigned before initView, which reads the button texts and wheel background
        // colour from these options.
        this.mPickerOptions = mPickerOptions;
        initView(mPickerOptions.context);
    }


    private void initView(Context context) {
        setDialogOutSideCancelable();
        initViews();
        initAnim();
        // The layout has to be inflated into contentContainer before any findViewById below, or
        // every lookup would return nothing.
        LayoutInflater.from(context).inflate(R.layout.layout_score_spinner, contentContainer);
        TextView btnSubmit = (TextView) findViewById(R.id.btnSubmit);
        TextView btnCancel = (TextView) findViewById(R.id.btnCancel);
        hintTV = (TextView) findViewById(R.id.tv_hint);


        // onClick tells the two buttons apart only by these tag strings.
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        //确定和取消按钮
        btnSubmit.setText(TextUtils.isEmpty(mPickerOptions.textContentConfirm) ? context.getResources().getString(R.string.pickerview_submit) :
                mPickerOptions.textContentConfirm);
        btnCancel.setText(TextUtils.isEmpty(mPickerOptions.textContentCancel) ? context.getResources().getString(R.string.pickerview_cancel) :
                mPickerOptions.textContentCancel);


        tvTitle = (TextView) findViewById(R.id.tvTitle);


        LinearLayout ll_timepicker = (LinearLayout) findViewById(R.id.timepicker);
        ll_timepicker.setBackgroundColor(mPickerOptions.bgColorWheel);

        integerWheel = (WheelView) findViewById(R.id.wheel_1);

        decimalWheel = (WheelView) findViewById(R.id.wheel_2);

        // 滚轮
        integerWheel.setCyclic(false);
        decimalWheel.setCyclic(false);

        // 整数位变化时重建小数位：最高整数位只到 decimalPart，其余为 9..0
        integerWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                try {
                    // Index 0 holds the highest integer. When it is 0, the decimal wheel is always
                    // capped at decimalPart.
                    if (Integer.parseInt(integerItems.get(0)) != 0) {
                        decimalItems.clear();
                        // The items are distinct and descending, so this is true for every index
                        // except 0. With a maximum of 8.5, selecting 7 gives decimals 9..0, which
                        // allows 7.9.
                        if (Integer.parseInt(integerItems.get(index)) != Integer.parseInt(integerItems.get(0))) {
                            for (int i = 9; i >= 0; i--) {
                                decimalItems.add("" + i);
                            }
                        } else {
                            // Reset the decimal wheel before it shrinks to decimalPart..0. With a top
                            // of 8.5, moving from 7.2 (index 7 of 9..0) to 8 leaves only six
                            // items, so index 7 would fall outside the list; index 0 becomes "5",
                            // the maximum.
                            decimalWheel.setCurrentItem(0);
                            for (int i = decimalPart; i >= 0; i--) {
                                decimalItems.add("" + i);
                            }
                        }
                        // A new adapter is built on every rebuild so the wheel picks up the
                        // changed item count.
                        decimalWheel.setAdapter(new ArrayWheelAdapter<>(decimalItems));
                    } else {
                        // The top integer is 0, as for a maximum of "0.5", so the wheel has one
                        // integer and the decimals stay 5..0.
                        decimalItems.clear();
                        decimalWheel.setCurrentItem(0);
                        for (int i = decimalPart; i >= 0; i--) {
                            decimalItems.add("" + i);
                        }
                        decimalWheel.setAdapter(new ArrayWheelAdapter<>(decimalItems));
                    }
                }catch (Exception e){
                    //未进行初始化
                }

                if (tvTitle != null) {
                    // The value is built from the current indexes of both wheels, e.g. "7" and "3"
                    // give "7.3".
                    tvTitle.setText(integerItems.get(integerWheel.getCurrentItem()) + "." + decimalItems.get(decimalWheel.getCurrentItem()));
                    hintTV.setText(integerItems.get(integerWheel.getCurrentItem()) + "." + decimalItems.get(decimalWheel.getCurrentItem()));
                }
            }
        });

        decimalWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                if (tvTitle != null) {
                    tvTitle.setText(integerItems.get(integerWheel.getCurrentItem()) + "." + decimalItems.get(decimalWheel.getCurrentItem()));
                    hintTV.setText(integerItems.get(integerWheel.getCurrentItem()) + "." + decimalItems.get(decimalWheel.getCurrentItem()));

                }
            }
        });


    }

    @Override
    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }

    @Override
    public void onClick(View v) {
        // The tag is set only on the two buttons in initView, so this handler expects one of those
        // two strings.
        String tag = (String) v.getTag();
         if (tag.equals(TAG_SUBMIT)) {
            if (listener != null) {
                String one = "0";
                String two = "0";
                // If setData never filled the lists, the listener receives "0" for that part
                // instead of reading an empty list.
                if (ListUtils.isNotEmpty(integerItems)) {
                    one = integerItems.get(integerWheel.getCurrentItem());
                }
                if (ListUtils.isNotEmpty(decimalItems)) {
                    two = decimalItems.get(decimalWheel.getCurrentItem());
                }
                // The integer and decimal parts arrive as separate strings; the caller joins or
                // parses them.
                listener.sure(v, one, two);
            }
        } else if (tag.equals(TAG_CANCEL)) {
             if (listener != null) {
                 listener.cancel(v);
             }
        }
        // Runs for both buttons, so the picker closes even when no listener is set.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setData(double data) {
        // String.valueOf gives forms such as "8.5" or "8.0"; the latter sets the decimal cap to 0,
        // so only 8.0 is offered at the top integer.
        setData(String.valueOf(data));
    }

    //传进来的要为XX.X格式
    public void setData(String beginScore) {
        if (StringUtils.isEmpty(beginScore)) {
            return;
        }
        try {
            // "8.5" gives integerItems "8".."0" and decimalItems "5".."0", each in descending
            // order. The decimal part is read as a whole integer, so "8.25" gives 26 decimal items.
            // Input without exactly one dot, or a double printed in exponent form such as "1.0E7",
            // fails here or at parsing and leaves the wheels unset.
            String[] result = beginScore.split("\\.");
            if (result != null && result.length == 2) {
                int integerPart = Integer.parseInt(result[0]);
                decimalPart = Integer.parseInt(result[1]);
                integerItems.clear();
                decimalItems.clear();
                // Both wheels go back to index 0 before the lists change, so a position left from
                // earlier, longer data never points past the new lists.
                integerWheel.setCurrentItem(0);
                decimalWheel.setCurrentItem(0);
                for (int i = integerPart; i >= 0; i--) {
                    integerItems.add("" + i);
                }
                for (int i = decimalPart; i >= 0; i--) {
                    decimalItems.add("" + i);
                }
                // The title and hint start at the maximum score, the item at index 0 of each list.
                tvTitle.setText(integerItems.get(0) + "." + decimalItems.get(0));
                hintTV.setText(integerItems.get(0) + "." + decimalItems.get(0));
                integerWheel.setAdapter(new ArrayWheelAdapter<>(integerItems));
                decimalWheel.setAdapter(new ArrayWheelAdapter<>(decimalItems));
            }
        } catch (Exception e) {
        }

    }

    public void setScoreListener(OnScoreListener listener) {
        this.listener = listener;
    }

    /**
     * The wheel listeners overwrite this view with the selected score, so the text set here stays
     * only until the next selection or setData call.
     */
    public void setTitleText(String title) {
        TextView view = (TextView) findViewById(R.id.tvTitle);
        if (view != null) {
            view.setText(title);
        }
    }

    /**
     * Callbacks from the two buttons; each gets the clicked view.
     */
    public interface OnScoreListener {
        void sure(View v, String value1, String value2);

        void cancel(View v);
    }
}
