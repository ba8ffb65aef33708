/*
 * Places a view supplied by the entity inside the row's container and applies the entity's
 * visibility to the row.
 */
package com.prirevio.framework.view.formhelper.holder;

import android.view.View;
import android.widget.LinearLayout;

import com.prirevio.framework.R;
import com.prirevio.framework.view.formhelper.FormEntity;
import com.prirevio.framework.view.formhelper.HolderNotifyListener;

public class FormCustomHolder extends BaseFormHolder {

    private LinearLayout llRoot;
    private View lineView;

    View getLineView(){
        return lineView;
    }

    public FormCustomHolder(View itemView) {
        super(itemView);
        llRoot = itemView.findViewById(R.id.llRoot);
        lineView = itemView.findViewById(R.id.lineView);
    }

    public void operate(final FormEntity data, HolderNotifyListener listener) {
        // The custom view is moved in only when it has no parent. If it is already attached
        // anywhere, including this row, the container is left as it is, because adding a view that
        // already has a parent throws.
        if(null == data.getCustomView().getParent()){
            llRoot.removeAllViews();
            llRoot.addView(data.getCustomView());
        }
        setVisibility(data.getVisible());
    }

}
