/*
 * Wraps an EditText from layout_my_editview in a background box with a live "typed/limit" counter.
 * The limit, background drawable and hint are read once from XML attributes in the constructor.
 * init then inflates the layout, installs a length filter and adds an internal TextWatcher that
 * rewrites the counter on every change and forwards each callback to one optional outside watcher.
 * setCountText can change the limit later. The inner NameLengthFilter is a separate length check
 * that weighs every character as two.
 */
package com.prirevio.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirevio.framework.R;
import com.prirevio.framework.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CountEditView extends RelativeLayout {
    private LinearLayout llRoot;
    private TextView countTV;
    private EditText editText;
    /**
     * Only one outside watcher is kept: addTextChangeListener replaces the previous one, and
     * passing null stops forwarding.
     */
    private TextWatcher textWatcher;
    //字数限制  默认200
    private int countNum;
    //设置背景框，默认为   @drawable/shape_feise_kuang
    private final int bgId;
    private final String hintStr;


    public CountEditView(Context context) {
        this(context, null);
    }

    public CountEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountEditView);
        // When the attribute is missing the limit falls back to 200, so the counter starts as
        // 0/200.
        countNum = typedArray.getInt(R.styleable.CountEditView_countNum, 200);
        bgId = typedArray.getResourceId(R.styleable.CountEditView_cevBg, R.drawable.shape_feise_kuang);
        // getString returns null when the attribute is absent; init passes it through nullToEmpty
        // before setting the hint.
        hintStr = typedArray.getString(R.styleable.CountEditView_myHintText);
        typedArray.recycle();
        init();
    }

    private void init() {
        // Attaches the layout to this view, so the ids below are looked up among the inflated
        // children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_my_editview, this);
        llRoot = view.findViewById(R.id.llRoot);
        llRoot.setBackground(getContext().getResources().getDrawable(bgId));
        countTV = view.findViewById(R.id.tv_edit_count);
        editText = view.findViewById(R.id.et_my);
        // LengthFilter truncates any insertion that would push the text past countNum. For
        // example, pasting 10 characters into 195 with a limit of 200 keeps only 5. Setting the
        // array replaces any filters declared in the layout.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(countNum)});
        editText.setHint(StringUtils.nullToEmpty(hintStr));
        countTV.setText("0/" + countNum);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textWatcher != null) {
                    textWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is read from the new text, so setContentText and setText also update
                // the counter, for example to 12/200.
                countTV.setText(s.length() + "/" + countNum);
                if (textWatcher != null) {
                    textWatcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textWatcher != null) {
                    textWatcher.afterTextChanged(s);
                }
            }
        });
    }

    public void addTextChangeListener(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }


    class NameLengthFilter implements InputFilter {
        String regEx = "[\\u4e00-\\u9fa5]";//unicode编码，判断是否为汉字
        /**
         * The budget is in units. With every character weighing two, a value of 20 allows 10
         * characters in total.
         */
        int MAX_EN;//最大长度，每个字符按两个长度计算

        public NameLengthFilter(int maxEn) {
            MAX_EN = maxEn;
        }

        //@param str 要计算的字符串
        //@return 字符串中汉字的个数
        private int getChineseCount(String str) {
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            int count = 0;
            while (m.find()) {
                // regEx has no capture groups, so groupCount() is 0 and the loop adds one per
                // match. The result is the number of characters that match regEx.
                for (int i = 0; i <= m.groupCount(); i++) {
                    count = count + 1;
                }
            }
            return count;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The whole insertion is rejected with an empty result rather than trimmed. For
            // example, MAX_EN 20 with 8 characters present and 3 typed gives 16 + 6 = 22, so all 3
            // are dropped.
            int enInput = dest.toString().length() + dest.toString().length();// 原字符串长度（每个字符算两个）
            int enInput2 = source.toString().length() + source.toString().length();// 新输入的字符串长度（每个字符算两个）
            int allCount = enInput + enInput2;// 新输入的字符串长度+原字符串长度
            if (allCount > MAX_EN) {// 如果新输入的+原字符串大于设置的最大长度，返回空
                return "";
            } else {
                return source;
            }
        }
    }

    public String getText() {
        return editText.getText().toString();
    }


    public void setContentText(String con){
        editText.setText(StringUtils.nullToEmpty(con));
    }

    /**
     * 设置字数
     */
    public void setCountText(int count) {
        // Changing the limit also replaces all filters and rewrites the counter as "typed/limit".
        countNum = count;
        // The new filter applies only to later edits. Text already longer than the new limit is
        // left as is, so the counter can read, for example, 250/200.
        countTV.setText(editText.getText().length() + "/" + countNum);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(countNum)});
    }

    public void setEditTextTouchListener(OnTouchListener onTouchListener) {
        editText.setOnTouchListener(onTouchListener);
    }

    /**
     * 设置输入提示信息
     */
    public void setHintText(String hint) {
        editText.setHint(StringUtils.nullToEmpty(hint));
    }

    public void setText(String editContent) {
        // Unlike setContentText, this passes the value straight to the EditText without
        // nullToEmpty.
        editText.setText(editContent);
    }
}
