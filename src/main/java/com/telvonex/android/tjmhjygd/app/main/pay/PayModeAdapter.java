/*
 * Renders each pay mode as a row with a logo, a name and a check icon. Row taps are forwarded by
 * position to the adapter's item click listener, and each tap is also reported to the analytics
 * helper.
 */
package com.telvonex.android.tjmhjygd.app.main.pay;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.base.BaseRecycleAdapter;
import com.telvonex.android.tjmhjygd.app.main.pay.entity.PayMode;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prirevio.framework.utils.GlideUtil;

public class PayModeAdapter extends BaseRecycleAdapter<PayMode, PayModeAdapter.PayModeVH> {

    public PayModeAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onSetUpViewHolder(View itemView) {
        return new PayModeVH(itemView);
    }

    /**
     * Stores the position on the holder, so the listener set in the constructor reports the row
     * currently bound rather than the one it was created for. The icon follows isChecked, so the
     * list must be refreshed after that flag changes.
     */
    @Override
    protected void onBindView(PayModeVH holder, PayMode item, int position) {
        holder.position = position;
        Context context = holder.mPayModeLogo.getContext();
        GlideUtil.load(context, item.payChannelLogoUrl, holder.mPayModeLogo);
        holder.mPayModeName.setText(item.payChannelName);
        if (item.isChecked) {
            holder.mPayModeImg.setImageResource(R.drawable.ic_pay_select);
        } else {
            holder.mPayModeImg.setImageResource(R.drawable.ic_pay_unselect);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_adapter_item_pay_mode;
    }

    /**
     * Kept non-static so its click listener can read the adapter's onItemClickListener when a tap
     * happens; a null listener skips the callback but the click is still tracked.
     */
    public class PayModeVH extends RecyclerView.ViewHolder {

        private ImageView mPayModeLogo;
        private TextView mPayModeName;
        private ImageView mPayModeImg;
        /**
         * Updated on every bind; this is the index passed to the item click listener.
         */
        private int position;

        public PayModeVH(View itemView) {
            super(itemView);
            mPayModeLogo = (ImageView) itemView.findViewById(R.id.adapter_item_pay_mode_logo);
            mPayModeName = (TextView) itemView.findViewById(R.id.adapter_item_pay_mode_name);
            mPayModeImg = (ImageView) itemView.findViewById(R.id.adapter_item_pay_mode_cb);
            itemView.setOnClickListener((View view) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }
}
