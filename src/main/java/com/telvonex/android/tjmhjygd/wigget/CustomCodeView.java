/*
 * Builds a six-digit code entry from a row of equal-width boxes with an invisible numeric EditText
 * of the same height laid over them. Taps and the keyboard go to the EditText, and the boxes only
 * display its text. Each text change runs afterTextChanged, which redraws every box through
 * showCode and then reports to the listener: complete when the length reaches CODE_LENGTH,
 * incomplete otherwise. The LengthFilter keeps the text at most CODE_LENGTH characters long.
 */
package com.telvonex.android.tjmhjygd.wigget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * SMS code input: a row of boxes, one digit each, over which lies a transparent number field
 * that takes the typing. The listener hears the whole code once every box is filled, and the
 * partial code after any other change.
 */
public class CustomCodeView extends FrameLayout {

    private static final int CODE_LENGTH = 6;

    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText editText;
    private OnVerificationCodeCompleteListener listener;

    public CustomCodeView(Context context) {
        this(context, null);
    }

    public CustomCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Box height and the gap between boxes, in pixels. The EditText later takes the same
        // height so that it covers the row exactly.
        int size = dp(44);
        int gap = dp(8);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            // Width 0 with weight 1 shares the row width equally among the boxes once the gaps are
            // taken out. Only boxes after the first get a left margin.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, size, 1f);
            if (i > 0) {
                lp.leftMargin = gap;
            }
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setBackground(null);
        // With transparent text, no cursor, no background and no long-press menu, only the boxes
        // show. The typed digits still live in this field.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        // Added after the row, so it lies on top in the FrameLayout and receives the touches.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                showCode(code);
                if (listener == null) {
                    return;
                }
                // Because of the length filter the code is never longer than CODE_LENGTH. Any
                // shorter text, including the empty text after deleting everything, is reported as
                // incomplete.
                if (code.length() == CODE_LENGTH) {
                    listener.verificationCodeComplete(code);
                } else {
                    listener.verificationCodeIncomplete(code);
                }
            }
        });
        // Draws the empty state at construction: all boxes blank and the first one outlined as the
        // next to fill.
        showCode("");
    }

    public void setOnVerificationCodeCompleteListener(OnVerificationCodeCompleteListener listener) {
        this.listener = listener;
    }

    private void showCode(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // A fresh drawable for each box on each call, so every outline is coloured on its own.
            // Example: code "12" fills boxes 0 and 1, outlines box 2 in blue and the rest in grey.
            // With six digits no index equals the length, so no box is blue.
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(4));
            // The box that takes the next digit is outlined in blue.
            bg.setStroke(dp(1), Color.parseColor(i == code.length() ? "#3D80FC" : "#D8D8D8"));
            boxes[i].setBackground(bg);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels with the current display density, truncating toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnVerificationCodeCompleteListener {
        void verificationCodeComplete(String verificationCode);

        void verificationCodeIncomplete(String verificationCode);
    }
}
