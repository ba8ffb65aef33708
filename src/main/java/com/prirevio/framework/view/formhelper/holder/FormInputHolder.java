/*
 * Binds a multi-line counted text field, writing each edit into the bound entity and reporting it
 * through holderClick. The text watcher and the touch listener are added once per holder and read
 * boundData and boundListener, which operate replaces on each bind. A recycled holder therefore
 * reports to whichever entity it currently shows.
 */
package com.prirevio.framework.view.formhelper.holder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import com.prirevio.framework.R;
import com.prirevio.framework.utils.StringUtils;
import com.prirevio.framework.view.CountEditView;
import com.prirevio.framework.view.formhelper.FormEntity;
import com.prirevio.framework.view.formhelper.HolderNotifyListener;

public class FormInputHolder extends BaseFormHolder {

    private View lineView;
    private CountEditView cevEdit;
    private FormEntity boundData;
    private HolderNotifyListener boundListener;
    private boolean watcherAdded;
    View getLineView(){
        return lineView;
    }

    public FormInputHolder(View itemView) {
        super(itemView);
        cevEdit = itemView.findViewById(R.id.cevEdit);
        lineView = itemView.findViewById(R.id.lineView);
    }

    public void operate(final FormEntity data, final HolderNotifyListener listener) {
        setVisibility(data.getVisible());
        // The hint is the entity's own hint or 请输入 plus the title, with ，必填 appended when the tip
        // flag is set.
        cevEdit.setHintText(StringUtils.isNotEmpty(data.getRightHint())?data.getRightHint()+(data.isShowTip()?"，必填":""):"请输入"+data.getLeftStr()+(data.isShowTip()?"，必填":""));
        // While boundData is null, any text-change callback fired by setting the content is
        // ignored by the watcher. The entity is bound again right after.
        boundData = null;
        if(StringUtils.isNotEmpty(data.getRightStr())){
            cevEdit.setContentText(data.getRightStr());
        } else {
            cevEdit.setContentText("");
        }
        // A count of 0 falls back to 200.
        cevEdit.setCountText(data.getInputCountNum()==0?200:data.getInputCountNum());
        boundData = data;
        boundListener = listener;
        // Listeners are registered on the first bind only. Later binds just swap the bound fields.
        if (watcherAdded) {
            return;
        }
        watcherAdded = true;
        cevEdit.addTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (boundData != null && boundListener != null) {
                    boundData.setParamValue(editable.toString());
                    boundListener.holderClick(boundData);
                }
            }
        });
        cevEdit.setEditTextTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While a finger is down or moving on the editor, the parent is asked not to
                // intercept, so scrolling inside the text is not taken over by the list. Lifting
                // the finger releases this. Returning false lets the editor handle the event as
                // usual.
                if (motionEvent.getAction() == android.view.MotionEvent.ACTION_DOWN || android.view.MotionEvent.ACTION_MOVE == motionEvent.getAction()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (android.view.MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }
}
