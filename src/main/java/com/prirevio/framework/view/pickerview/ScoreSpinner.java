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
    private List<String> list1 = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();
    private WheelView wheelView, wheelView2;
    private TextView tvTitle;
    private OnScoreListener listener;
    private TextView hintTV;
    private int score2;

    public ScoreSpinner(PickerOptions mPickerOptions) {
        super(mPickerOptions.context);
        // initView reads the options, so they must be assigned first.
        this.mPickerOptions = mPickerOptions;
        initView(mPickerOptions.context);
    }


    private void initView(Context context) {
        setDialogOutSideCancelable();
        initViews();
        initAnim();
        LayoutInflater.from(context).inflate(R.layout.layout_score_spinner, contentContainer);
        TextView btnSubmit = (TextView) findViewById(R.id.btnSubmit);
        TextView btnCancel = (TextView) findViewById(R.id.btnCancel);
        hintTV = (TextView) findViewById(R.id.tv_hint);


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

        wheelView = (WheelView) findViewById(R.id.wheel_1);

        wheelView2 = (WheelView) findViewById(R.id.wheel_2);

        // 滚轮
        wheelView.setCyclic(false);
        wheelView2.setCyclic(false);

        // 整数位变化时重建小数位：最高整数位只到 score2，其余为 9..0
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                try {
                    // Index 0 holds the highest integer. When it is 0, the decimal wheel is always
                    // capped at score2.
                    if (Integer.parseInt(list1.get(0)) != 0) {
                        list2.clear();
                        if (Integer.parseInt(list1.get(index)) != Integer.parseInt(list1.get(0))) {
                            // Integers below the top allow any decimal. Ten items cover every
                            // earlier index, so the selection is kept.
                            for (int i = 9; i >= 0; i--) {
                                list2.add("" + i);
                            }
                        } else {
                            // Reset the decimal wheel before it shrinks to score2..0. With a top
                            // of 8.5, moving from 7.2 (index 7 of 9..0) to 8 leaves only six
                            // items, so index 7 would fall outside the list; index 0 becomes "5",
                            // the maximum.
                            wheelView2.setCurrentItem(0);
                            for (int i = score2; i >= 0; i--) {
                                list2.add("" + i);
                            }
                        }
                        wheelView2.setAdapter(new ArrayWheelAdapter<>(list2));
                    } else {
                        list2.clear();
                        wheelView2.setCurrentItem(0);
                        for (int i = score2; i >= 0; i--) {
                            list2.add("" + i);
                        }
                        wheelView2.setAdapter(new ArrayWheelAdapter<>(list2));
                    }
                }catch (Exception e){
                    //未进行初始化
                }

                if (tvTitle != null) {
                    tvTitle.setText(list1.get(wheelView.getCurrentItem()) + "." + list2.get(wheelView2.getCurrentItem()));
                    hintTV.setText(list1.get(wheelView.getCurrentItem()) + "." + list2.get(wheelView2.getCurrentItem()));
                }
            }
        });

        wheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                if (tvTitle != null) {
                    tvTitle.setText(list1.get(wheelView.getCurrentItem()) + "." + list2.get(wheelView2.getCurrentItem()));
                    hintTV.setText(list1.get(wheelView.getCurrentItem()) + "." + list2.get(wheelView2.getCurrentItem()));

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
        String tag = (String) v.getTag();
         // Both buttons carry a String tag from initView, so the cast holds for them.
         if (tag.equals(TAG_SUBMIT)) {
            if (listener != null) {
                // These defaults are sent when setData never filled the lists.
                String one = "0";
                String two = "0";
                if (ListUtils.isNotEmpty(list1)) {
                    one = list1.get(wheelView.getCurrentItem());
                }
                if (ListUtils.isNotEmpty(list2)) {
                    two = list2.get(wheelView2.getCurrentItem());
                }
                listener.sure(v, one, two);
            }
        } else if (tag.equals(TAG_CANCEL)) {
             if (listener != null) {
                 listener.cancel(v);
             }
        }
        // The picker closes on either button, even with no listener set.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setData(double data) {
        setData(String.valueOf(data));
    }

    //传进来的要为XX.X格式
    public void setData(String beginScore) {
        if (StringUtils.isEmpty(beginScore)) {
            return;
        }
        try {
            // "8.5" gives list1 "8".."0" and list2 "5".."0", each in descending order. The decimal
            // part is read as a whole integer, so "8.25" gives 26 decimal items. Input without
            // exactly one dot, or a double printed in exponent form such as "1.0E7", fails here or
            // at parsing and leaves the wheels unset.
            String[] result = beginScore.split("\\.");
            if (result != null && result.length == 2) {
                int score1 = Integer.parseInt(result[0]);
                // Kept so the integer wheel can rebuild the capped decimal list later.
                score2 = Integer.parseInt(result[1]);
                list1.clear();
                list2.clear();
                wheelView.setCurrentItem(0);
                wheelView2.setCurrentItem(0);
                for (int i = score1; i >= 0; i--) {
                    list1.add("" + i);
                }
                for (int i = score2; i >= 0; i--) {
                    list2.add("" + i);
                }
                tvTitle.setText(list1.get(0) + "." + list2.get(0));
                hintTV.setText(list1.get(0) + "." + list2.get(0));
                wheelView.setAdapter(new ArrayWheelAdapter<>(list1));
                wheelView2.setAdapter(new ArrayWheelAdapter<>(list2));
            }
        } catch (Exception e) {
        }

    }

    public void setScoreListener(OnScoreListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String title) {
        // Any later wheel selection overwrites this title with the current score.
        TextView view = (TextView) findViewById(R.id.tvTitle);
        if (view != null) {
            view.setText(title);
        }
    }

    public interface OnScoreListener {
        void sure(View v, String value1, String value2);

        void cancel(View v);
    }
}
