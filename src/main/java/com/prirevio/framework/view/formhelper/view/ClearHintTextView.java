/*
 * Text view that hides its hint while it holds text and restores the hint once the text becomes
 * empty.
 */
package com.prirevio.framework.view.formhelper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.prirevio.framework.utils.StringUtils;

public class ClearHintTextView extends AppCompatTextView {

    private String hintStr;

    public ClearHintTextView(Context context) {
        super(context);
    }

    public ClearHintTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);

        // Only a non-empty hint is saved, since the hint is blanked below while text is present
        // and that blank must not overwrite the stored copy.
        if (getHint() != null && StringUtils.isNotEmpty(getHint().toString())){
            hintStr = getHint().toString();
        }

        setHint(StringUtils.isNotEmpty(String.valueOf(text)) ? "" : hintStr);
    }
}
