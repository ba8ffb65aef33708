/*
 * Shows the entity's radio options in a horizontal list, with the entity's check position marking
 * the selected option. Each bind stores the entity in formData and installs a new adapter, whose
 * items read formData for the enabled state and the selection. A tap records the tapped position
 * on the entity and passes the entity to holderClick. The adapter does not refresh itself after a
 * tap.
 */
package com.prirevio.framework.view.formhelper.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prirevio.framework.R;
import com.prirevio.framework.view.formhelper.FormEntity;
import com.prirevio.framework.view.formhelper.HolderNotifyListener;
import com.prirevio.framework.view.formhelper.view.TipTextView;
import com.prirevio.framework.view.recyclerview.BaseRVAdapter;
import com.prirevio.framework.view.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 描述：单选框
 */
public class FormRadioHolder extends BaseFormHolder {


    private RecyclerView rvParent;
    private TipTextView tipTextView;
    /**
     * Entity of the current bind. The adapter reads it at bind and at click time, so it must be
     * set before the adapter is attached.
     */
    private FormEntity formData;
    private View lineView;

    View getLineView() {
        return lineView;
    }

    public FormRadioHolder(View itemView) {
        super(itemView);
        tipTextView = itemView.findViewById(R.id.tvTip);
        rvParent = itemView.findViewById(R.id.rvParent);
        lineView = itemView.findViewById(R.id.lineView);
    }

    public void operate(final FormEntity data, final HolderNotifyListener listener) {
        this.formData = data;
        tipTextView.setIsShow(data.isShowTip());
        tipTextView.setTitleStr(data.getLeftStr());
        setVisibility(data.getVisible());

        // A new layout manager and adapter are created on each bind, so no option state carries
        // over from the entity this holder showed before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvParent.setLayoutManager(layoutManager);
        RadioAdapter itemAdapter = new RadioAdapter(itemView.getContext(), data.getRadioStrList(), listener);
        rvParent.setAdapter(itemAdapter);
    }

    private class RadioAdapter extends BaseRVAdapter<String> {

        private HolderNotifyListener listener;

        public RadioAdapter(Context context, List<String> datas, HolderNotifyListener listener) {
            super(context, datas);
            this.listener = listener;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_form_radio_holder_item;
        }

        @Override
        protected void bindData(BaseViewHolder holder, String data, final int position) {
            holder.setText(R.id.tvName, data);
            LinearLayout llRoot = (LinearLayout) holder.getView(R.id.llRoot);
            // When the entity is disabled, the option container is disabled as well. A disabled
            // view does not fire its click listener, so taps are ignored.
            llRoot.setEnabled(formData.isEnable());
            ImageView ivCheck = (ImageView) holder.getView(R.id.ivCheck);
            // Example: with check position 1, only the second option gets the checked image. A
            // position outside the list, such as -1, leaves every option unchecked.
            boolean select = position == formData.getRadioCheckPoi();
            int imageRes = select ? R.mipmap.ic_rb_checked : R.mipmap.ic_rb_unchecked;
            ivCheck.setBackgroundResource(imageRes);
            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is stored only when a listener exists, so without one a tap
                    // changes nothing.
                    if(null != listener){
                        formData.setRadioCheckPoi(position);
                        listener.holderClick(formData);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
