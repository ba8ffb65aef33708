package com.telvonex.android.tjmhjygd.xpop;

import android.content.Context;
import android.widget.TextView;

import com.telvonex.android.tjmhjygd.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Bottom popup choosing 男 or 女. The observer gets the label; getGender turns a label into the
 * code sent to the server ("1" male, "2" female).
 */
public class GenderPop extends BottomPopupView {

    public static final String MALE = "男";
    public static final String FEMALE = "女";

    private TextView mMale;
    private TextView mFemale;
    private TextView mCancel;

    private String current;
    private OnGenderSelectObserver observer;

    public GenderPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mMale = findViewById(R.id.gender_pop_male);
        mFemale = findViewById(R.id.gender_pop_female);
        mCancel = findViewById(R.id.gender_pop_cancel);
        // The current choice is shown selected, in blue.
        mMale.setSelected(MALE.equals(current));
        mFemale.setSelected(FEMALE.equals(current));
        if (mMale.isSelected()) {
            mMale.setTextColor(getResources().getColor(R.color.text_blue));
        }
        if (mFemale.isSelected()) {
            mFemale.setTextColor(getResources().getColor(R.color.text_blue));
        }

        mMale.setOnClickListener(v -> {
            select(MALE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mFemale.setOnClickListener(v -> {
            select(FEMALE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mCancel.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void select(String gender) {
        current = gender;
        if (observer != null) {
            observer.onSelect(gender);
        }
        dismiss();
    }

    /**
     * Preselects the label shown on the calling screen ("男" or "女"; anything else selects none).
     */
    public GenderPop setDefault(String sex) {
        current = sex;
        return this;
    }

    public GenderPop setObserver(OnGenderSelectObserver observer) {
        this.observer = observer;
        return this;
    }

    /**
     * Server code of a label: "1" for 男, "2" for 女, null for anything else.
     */
    public String getGender(String sex) {
        if (MALE.equals(sex)) {
            return "1";
        }
        if (FEMALE.equals(sex)) {
            return "2";
        }
        return null;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pop_gender;
    }

    public interface OnGenderSelectObserver {
        void onSelect(String sex);
    }
}
