/*
 * Binds a FormEntity to a title row whose left side is a TipTextView label and whose right side
 * shows one of three widgets picked by the entity's right show type: plain text, an on/off switch
 * or a Star rating. operate first hides all three right widgets and then reveals and wires only
 * the one the type selects. This keeps a reused holder from leaving a previous entity's widget
 * visible. Taps on the text or the switch are forwarded to the HolderNotifyListener, while star
 * changes are written into the entity.
 */
package com.prirevio.framework.view.formhelper.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prirevio.framework.R;
import com.prirevio.framework.view.Star;
import com.prirevio.framework.view.formhelper.FormEntity;
import com.prirevio.framework.view.formhelper.HolderNotifyListener;
import com.prirevio.framework.view.formhelper.view.TipTextView;

/**
 * 标题 片段holder，右侧可展示文字、开关或星级
 */
public class FormTitleHolder extends BaseFormHolder {

    /**
     * Values compared with getRightShowType in operate; NONE, like any value outside these four,
     * leaves the right side empty.
     */
    public static final int NONE = 0;// 不展示内容
    public static final int TEXT = 1;// 文字
    public static final int SWITCH = 2;// 开关
    public static final int STAR = 3;// 星级

    private TipTextView tipTextView;
    private LinearLayout llRight, llSwitch;
    private TextView tvSwitchText, tvRight;
    private ImageView ivSwitch;
    private Star starView;

    public FormTitleHolder(View itemView) {
        super(itemView);
        tipTextView = itemView.findViewById(R.id.tvTip);
        llRight = itemView.findViewById(R.id.llRight);
        llSwitch = itemView.findViewById(R.id.llSwitch);
        tvSwitchText = itemView.findViewById(R.id.tvSwitchText);
        ivSwitch = itemView.findViewById(R.id.ivSwitch);
        tvRight = itemView.findViewById(R.id.tvRight);
        starView = itemView.findViewById(R.id.starView);
    }

    /**
     * Title rows have no divider, so null is returned.
     */
    @Override
    View getLineView() {
        return null;
    }

    public void operate(final FormEntity data, final HolderNotifyListener listener) {
        tipTextView.setIsShow(data.isShowTip());
        tipTextView.setTitleStr(data.getLeftStr());
        setVisibility(data.getVisible());
        // The reset is needed because holders are reused: without it, a row bound earlier as
        // SWITCH would still show its switch when rebound as TEXT.
        llSwitch.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        starView.setVisibility(View.GONE);

        switch (data.getRightShowType()) {
            case TEXT:
                tvRight.setVisibility(View.VISIBLE);
                // A colour id of 0 means none was set and falls back to the default text colour.
                tvRight.setTextColor(itemView.getContext().getResources().getColor(
                    data.getRightColorId() == 0 ? R.color.textColor : data.getRightColorId()));
                tvRight.setText(data.getRightStr());
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.holderClick(data);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
            case SWITCH:
                llSwitch.setVisibility(View.VISIBLE);
                tvSwitchText.setText(data.getRightStr());
                // When the switch is on, the text is blue and the icon is the selected one; when
                // off, the text uses the normal colour and the icon is the unselected one.
                tvSwitchText.setTextColor(itemView.getResources().getColor(data.isSwitchOn() ?
                    R.color.blue : R.color.textColor));
                ivSwitch.setBackgroundResource(data.isSwitchOn() ?
                    R.mipmap.icon_urgent_select : R.mipmap.icon_urgent_unselect);
                llSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the state stored on the entity first and then repaints from that
                        // state, so the view and the data agree before the listener sees the
                        // entity.
                        data.setSwitchOn(!data.isSwitchOn());
                        tvSwitchText.setTextColor(itemView.getResources().getColor(data.isSwitchOn() ?
                            R.color.blue : R.color.textColor));
                        ivSwitch.setBackgroundResource(data.isSwitchOn() ?
                            R.mipmap.icon_urgent_select : R.mipmap.icon_urgent_unselect);
                        if (listener != null) {
                            listener.holderClick(data);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
            case STAR:
                starView.setVisibility(View.VISIBLE);
                starView.setMark(data.getStarNum());
                starView.setStarChangeLister(new Star.OnStarChangeListener() {
                    @Override
                    public void onStarChange(int score) {
                        // The chosen score is kept as the entity's parameter value; no listener is
                        // notified.
                        data.setParamValue(score);
                    }
                });
                break;
        }
    }
}
