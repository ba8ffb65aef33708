/*
 * Binds a single-line form field: a titled EditText whose text is written back into the entity and
 * reported to the listener on each edit, plus a right-side icon whose clicks go to the listener.
 * operate must run on every bind. It detaches the previous watcher before setting the text, so a
 * rebind neither writes into the old entity nor stacks watchers. For numeric fields the watcher
 * installs a DecimalDigitsInputFilter, which rejects any keystroke that would leave the text
 * outside the allowed integer and decimal digit counts.
 */
package com.prirevio.framework.view.formhelper.holder;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prirevio.framework.R;
import com.prirevio.framework.utils.StringUtils;
import com.prirevio.framework.view.formhelper.FormEntity;
import com.prirevio.framework.view.formhelper.HolderNotifyListener;
import com.prirevio.framework.view.formhelper.view.TipTextView;

import java.util.regex.Pattern;

/**
 * 描述：编辑单行
 */
public class FormEditHolder extends BaseFormHolder {

    private EditText etRight;
    private TipTextView tipTextView;
    /**
     * Input type codes compared with FormEntity.getInputType. Any other value leaves the field
     * without a watcher and keeps whatever input type and filters it already had.
     */
    public static final int TEXT = 0;
    public static final int NUMBER = 1;
    private View lineView;
    private LinearLayout llRight;
    private ImageView ivRight;
    private TextWatcher currentWatcher;
    /**
     * Filters the EditText had from its layout, captured once so that a text bind can undo the
     * single decimal filter installed by a numeric bind.
     */
    private InputFilter[] defaultFilters;

    View getLineView(){
        return lineView;
    }

    public FormEditHolder(View itemView) {
        super(itemView);
        tipTextView = itemView.findViewById(R.id.tvTip);
        llRight = itemView.findViewById(R.id.llRight);
        etRight = itemView.findViewById(R.id.etRight);
        defaultFilters = etRight.getFilters();
        ivRight = itemView.findViewById(R.id.ivRight);
        lineView = itemView.findViewById(R.id.lineView);
    }

    public void operate(final FormEntity data, final HolderNotifyListener listener) {
        tipTextView.setIsShow(data.isShowTip());
        tipTextView.setTitleStr(data.getLeftStr());
        setVisibility(data.getVisible());
        // When the entity has no hint, the hint becomes 请输入 followed by the left title.
        etRight.setHint(StringUtils.isNotEmpty(data.getRightHint())?data.getRightHint():"请输入"+data.getLeftStr());
        // The old watcher must be removed before setText, otherwise the new text would be written
        // into the previously bound entity and reported for it.
        if(null != currentWatcher){
            etRight.removeTextChangedListener(currentWatcher);
            currentWatcher = null;
        }
        etRight.setText(data.getRightStr());
        if(data.getInputType() == TEXT){
            // Restores the layout's own filters in case this recycled holder last showed a numeric
            // field.
            etRight.setFilters(defaultFilters);
            etRight.setInputType(InputType.TYPE_CLASS_TEXT);
            etRight.addTextChangedListener(currentWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Clears the hint while there is text and puts back getRightHint when the
                    // field is emptied. The full text is then stored as the entity's parameter
                    // value.
                    etRight.setHint(StringUtils.isNotEmpty(editable.toString())?"":data.getRightHint());
                    data.setParamValue(editable.toString());
                    if(null != listener){
                        listener.editInput(data);
                    }
                }
            });
        }else if(data.getInputType() == NUMBER){
            // Numeric mode allows decimals. The DecimalInputTextWatcher constructor replaces the
            // EditText's filters with the digit-limit filter and throws when getIntegerDigits is
            // not above zero.
            etRight.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_CLASS_NUMBER);
            etRight.addTextChangedListener(currentWatcher = new DecimalInputTextWatcher(etRight,data.getIntegerDigits(),data.getDecimalDigits()){
                @Override
                public void afterTextChanged(Editable editable) {
                    etRight.setHint(StringUtils.isNotEmpty(editable.toString())?"":data.getRightHint());
                    // With no decimal limit the text is stored as typed. Otherwise a value
                    // starting with a dot is rewritten: typing "." into an empty field becomes 0.
                    // with the cursor at the end. That setText runs this watcher again, and the
                    // second pass stores 0. through the else branch.
                    if(data.getDecimalDigits() <= 0){
                        data.setParamValue(editable.toString());
                    }else{
                        if(editable.toString().trim().startsWith(".")){
                            data.setParamValue("0.");
                            etRight.setText("0.");
                            etRight.setSelection(etRight.getText().length());
                        }else{
                            data.setParamValue(editable.toString());
                        }
                    }
                    if(null != listener){
                        listener.editInput(data);
                    }
                }
            });
        }
        // The icon listener is replaced on each bind so that clicks report the entity currently
        // shown.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != listener){
                    listener.holderClick(data);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Does nothing on text changes itself. Its only effect is the digit filter installed by the
     * constructor, and callers subclass it to supply afterTextChanged.
     */
    public class DecimalInputTextWatcher implements TextWatcher {
        private EditText editText;
        private int decimalDigits;//小数点后的位数
        private int integerDigits;//整数数的位数

        /**
         *
         * @param editText
         * @param integerDigits 整数位数
         * @param decimalDigits 小数点后面位数
         */
        public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
            this.editText = editText;
            if (integerDigits <= 0) {
                throw new RuntimeException("integerDigits must > 0");
            }
            this.decimalDigits = decimalDigits;
            this.integerDigits = integerDigits;
            // getFilters wraps the filter in a one-element array, so any length limit or other
            // filters on the EditText are dropped until a text bind restores the defaults.
            editText.setFilters(getFilters(new DecimalDigitsInputFilter(integerDigits, decimalDigits)));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Wraps one filter in an array suitable for EditText.setFilters.
     */
    public InputFilter[] getFilters(InputFilter filter) {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = filter;
        return filters;
    }

    /**
     * 小数点前后位数控制
     */
    public class DecimalDigitsInputFilter implements InputFilter {
        private final Pattern mPattern;

        public DecimalDigitsInputFilter(int integerDigits, int decimalDigits) {
            String pattern;
            // Example with 3 integer and 2 decimal digits: the pattern accepts -, 12, 123. and
            // -1.25, and rejects 1234 and 1.234. With no decimals allowed, only an optional minus
            // sign followed by up to integerDigits digits matches.
            if (decimalDigits <= 0) {
                pattern = "^\\-?(\\d{0," + integerDigits + "})$";
            } else {
                pattern = "^\\-?(\\d{0," + integerDigits + "}|\\d{0," + integerDigits + "}\\.\\d{0," + decimalDigits + "})$";
            }
            mPattern = Pattern.compile(pattern);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only edits that insert characters are checked. Deletions have an empty source and
            // pass unchecked.
            if (end > start) {
                String destText = dest.toString();
                // Builds the text as it would read after the edit: the kept prefix, the inserted
                // characters, then the kept suffix.
                String resultText = destText.substring(0, dstart) + source.subSequence(start, end) + destText.substring(dend);
                // Returning an empty string drops the whole insertion.
                if (!resultText.matches(mPattern.toString())) {
                    return "";
                }
            }
            // Null accepts the source as typed.
            return null;
        }
    }
}
