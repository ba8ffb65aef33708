/*
 * Shows a text in which each non-overlapping occurrence of a marker string is coloured. The text,
 * marker and colour come from XML attributes when the view is inflated, or from
 * setSpecifiedTextsColor at run time. Both paths end in the three-argument setSpecifiedTextsColor,
 * which finds the matches and puts a ForegroundColorSpan on each before calling setText.
 */
package com.prirevio.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.prirevio.framework.R;
import com.prirevio.framework.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 特殊标记文字
 */
public class TagTextView extends TextView {
    public TagTextView(Context context) {
        this(context,null);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the one-argument constructor attrs is null, so both strings come back null and the
        // colour falls back to R.color.red.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagTextView);
        //内容文字
        String tagContentText= typedArray.getString(R.styleable.TagTextView_tagContentText);
        //需要特殊标记的文字
        String tagText = typedArray.getString(R.styleable.TagTextView_tagText);
        //标签颜色
        int color = typedArray.getColor(R.styleable.TagTextView_tagColor,getContext().getResources().getColor(R.color.red));
        typedArray.recycle();
        setSpecifiedTextsColor(tagContentText,tagText,color);
    }

    /**
     * 改变特定文字颜色
     *
     * @param tagContentText     string字符串
     * @param tagText       需要标记的文字
     */
    public void setSpecifiedTextsColor(String tagContentText, String tagText) {
        setSpecifiedTextsColor(tagContentText,tagText,getContext().getResources().getColor(R.color.red));
    }

    /**
     * 改变特定文字颜色
     *
     * @param tagContentText     string字符串
     * @param tagText       需要标记的文字
     * @param color         标记颜色
     */
    public void setSpecifiedTextsColor(String tagContentText, String tagText,  int color) {
        // Empty content clears the text, and content with no marker is shown uncoloured, so the
        // search below always has a non-empty marker.
        if (StringUtils.isEmpty(tagContentText)){
            setText("");
            return;
        }
        if (StringUtils.isEmpty(tagText)){
            setText(tagContentText);
            return;
        }
        List<Integer> spanText = new ArrayList<>();
        int start = 0;
        int span = 0;
        String subSequence = (String) tagContentText;
        if (StringUtils.isNotEmpty(tagText)) {
            int character = subSequence.indexOf(tagText);
            span = tagText.length();
            // Collects the absolute start of each match, searching only the rest of the text after
            // the previous match, so matches never overlap. Example: content "abab" with marker
            // "ab" records 0, moves start to 2, finds "ab" at 0 in the rest and records 2, then
            // the empty rest ends the loop with [0, 2]; "aaa" with "aa" records only 0.
            while (character != -1) {
                character = start + subSequence.indexOf(tagText);
                spanText.add(character);
                start = character + span;
                subSequence = tagContentText.substring(start);
                character = subSequence.indexOf(tagText);
            }
        }

        SpannableStringBuilder spanStr = new SpannableStringBuilder(tagContentText);
        for (Integer charStart : spanText) {
            // Each match needs its own span object, because setting the same object again moves
            // that span instead of adding a second one.
            spanStr.setSpan(new ForegroundColorSpan(color),
                    charStart, charStart + span,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spanStr);
    }
}
