/*
 * Shows a signature image from the entity's URL through GlideUtil and reports taps on it to the
 * listener's holderClick.
 */
package com.prirevio.framework.view.formhelper.holder;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prirevio.framework.R;
import com.prirevio.framework.utils.GlideUtil;
import com.prirevio.framework.utils.StringUtils;
import com.prirevio.framework.view.RoundImageView;
import com.prirevio.framework.view.formhelper.FormEntity;
import com.prirevio.framework.view.formhelper.HolderNotifyListener;

/**
 * 描述：签名
 */
public class FormSignHolder extends BaseFormHolder {

    private View lineView;
    private RoundImageView rivSign;
    View getLineView(){
        return lineView;
    }

    public FormSignHolder(View itemView) {
        super(itemView);
        rivSign = itemView.findViewById(R.id.rivSign);
        lineView = itemView.findViewById(R.id.lineView);
    }

    public void operate(final FormEntity data, final HolderNotifyListener listener) {
        setVisibility(data.getVisible());
        // With an empty URL no load is started, and the image view is left as it was.
        if(StringUtils.isNotEmpty(data.getSignImageUrl())){
            GlideUtil.load(itemView.getContext(),data.getSignImageUrl(), rivSign);
        }
        // The listener is replaced on each bind so that taps report the entity currently shown.
        rivSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != listener){
                    listener.holderClick(data);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
