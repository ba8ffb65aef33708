/*
 * Center prompt that offers a plugin update and, on confirm, opens an UpdateProcessPop for the
 * same plugin list. onCreate wires the two buttons and then builds the progress popup. The update
 * button shows that popup with back press and outside-touch dismissal disabled, then closes this
 * prompt.
 */
package com.telvonex.android.tjmhjygd.xpop;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.network.bean.PluginCheckChildInfo;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class UpdateSourcePop extends CenterPopupView {

    TextView tvUpdate;
    ImageView imgClose;
    private UpdateProcessPop processPop;
    private List<PluginCheckChildInfo> pluginCheckChildInfoLists;
    private Context context;

    public UpdateSourcePop(Context context, List<PluginCheckChildInfo> pluginCheckChildInfoLists) {
        super(context);
        this.context = context;
        this.pluginCheckChildInfoLists = pluginCheckChildInfoLists;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        // Batch mode with an empty listener, so the result is not used here. Creating the instance
        // starts nothing: downloads begin in its own onCreate, when it is shown.
        processPop = new UpdateProcessPop(context, false, pluginCheckChildInfoLists, (isSuccess, pluginDownloadResult) -> {

        });
    }

    private void initViews() {
        tvUpdate = findViewById(R.id.tv_pop_sure);
        imgClose = findViewById(R.id.img_pop_close);

        tvUpdate.setOnClickListener(v -> {
            // isTouch is false, so back presses and outside taps cannot close the progress dialog;
            // it closes only through its own result handling. processPop is read when the button
            // is tapped, so assigning it after initViews in onCreate is early enough.
            XPopUtils.showPop(context, processPop, false);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Closing the prompt never shows the prebuilt processPop, so no download starts.
        imgClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pop_update_source;
    }
}
