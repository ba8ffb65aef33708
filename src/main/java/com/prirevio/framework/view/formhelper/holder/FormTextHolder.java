/*
 * Binds a FormEntity to a form row whose left side is a TipTextView label and whose right side is
 * a tappable ClearHintTextView. operate sets the label, the tip marker and the row's visibility.
 * It then fills the right text, using a hint derived from the label when none is given, and
 * colours it by the enabled flag. Finally it installs a click handler that forwards taps to the
 * HolderNotifyListener.
 */
package com.prirevio.framework.view.formhelper.holder;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prirevio.framework.R;
import com.prirevio.framework.utils.StringUtils;
import com.prirevio.framework.view.formhelper.FormEntity;
import com.prirevio.framework.view.formhelper.HolderNotifyListener;
import com.prirevio.framework.view.formhelper.view.ClearHintTextView;
import com.prirevio.framework.view.formhelper.view.TipTextView;

/**
 * 点击text 片段holder
 */
public class FormTextHolder extends BaseFormHolder {

    private TipTextView tipTextView;
    private LinearLayout llRight;
    private ClearHintTextView tvRight;
    private ImageView ivRight;
    private View lineView;

    public FormTextHolder(View itemView) {
        super(itemView);
        tipTextView = itemView.findViewById(R.id.tvTip);
        llRight = itemView.findViewById(R.id.llRight);
        tvRight = itemView.findViewById(R.id.tvRight);
        ivRight = itemView.findViewById(R.id.ivRight);
        lineView = itemView.findViewById(R.id.lineView);
    }

    /**
     * Hands back the divider view found in the row layout.
     */
    @Override
    View getLineView() {
        return lineView;
    }

    public void operate(final FormEntity data, final HolderNotifyListener listener) {
        tipTextView.setIsShow(data.isShowTip());
        tipTextView.setTitleStr(data.getLeftStr());
        setVisibility(data.getVisible());

        // An empty right hint falls back to a fixed prompt followed by the left label, so a row
        // labelled A shows that prompt plus A until a value is set.
        this.tvRight.setHint(StringUtils.isEmpty(data.getRightHint()) ?
            "请选择" + data.getLeftStr() : data.getRightHint());
        this.tvRight.setText(data.getRightStr());
        TextView tvRight;
        Resources resources;
        int textColor;
        // Enabled rows use the normal text colour and disabled rows the hint colour; the TextView
        // chosen is this.tvRight in both branches.
        if (data.isEnable()) {
            tvRight = this.tvRight;
            resources = itemView.getContext().getResources();
            textColor = R.color.textColor;
        } else {
            tvRight = this.tvRight;
            resources = itemView.getContext().getResources();
            textColor = R.color.textHintColor;
        }
        tvRight.setTextColor(resources.getColor(textColor));
        this.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled rows do not reach the listener, but the click is still reported to the
                // analytics tracker.
                if (listener != null && data.isEnable()) listener.holderClick(data);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
