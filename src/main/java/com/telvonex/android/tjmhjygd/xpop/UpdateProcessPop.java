/*
 * Center dialog that downloads a list of plugin updates and shows their combined progress.
 * Constructing it only stores the list and listener. onCreate starts one
 * PluginManagerHelper.updateLocalPlugin call per plugin, all at once. Every callback adds its
 * reported progress to one shared running sum, which is shown as a percentage clamped to 100. In
 * single mode, the first finished success or failure goes to the listener and closes the dialog.
 * In batch mode, results are collected until there is one per plugin, and then the listener learns
 * whether all of them succeeded.
 */
package com.telvonex.android.tjmhjygd.xpop;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.network.bean.PluginCheckChildInfo;
import com.telvonex.android.tjmhjygd.common.model.PluginDownloadResult;
import com.telvonex.android.tjmhjygd.pluginsManage.PluginManagerHelper;
import com.telvonex.android.tjmhjygd.utils.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class UpdateProcessPop extends CenterPopupView {

    private TextView tvProgress;
    private ProgressBar progressBar;
    private TextView tvTips;

    /**
     * Denominator for the percentage, set to pluginSize × 5050 by getTotalProgress.
     * downloadAlreadyProgress sums every progress value from every callback, rather than keeping
     * the latest value per plugin.
     */
    private double totalProgress = 0;
    private double downloadAlreadyProgress = 0;
    /**
     * When true, the listener is called after the first finished success or failure. When false,
     * it waits until one result per plugin has arrived.
     */
    private boolean isSingleUpdate;
    private int indexI = 0;
    private List<PluginCheckChildInfo> pluginCheckChildInfoLists;
    private List<PluginDownloadResult> pluginDownloadResultList;

    private OnUpdateSuccessListener onUpdateSuccessListener;

    /**
     * pluginCheckChildInfoLists must be non-null, because its size is read here and again in
     * initViews.
     */
    public UpdateProcessPop(Context context, boolean isSingleUpdate, List<PluginCheckChildInfo> pluginCheckChildInfoLists, OnUpdateSuccessListener onUpdateSuccessListener) {
        super(context);
        this.isSingleUpdate = isSingleUpdate;
        this.pluginCheckChildInfoLists = pluginCheckChildInfoLists;
        this.onUpdateSuccessListener = onUpdateSuccessListener;
        pluginDownloadResultList = new ArrayList<>(pluginCheckChildInfoLists.size());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
    }

    private void initViews() {
        tvProgress = findViewById(R.id.tv_progress);
        progressBar = findViewById(R.id.progress_bar);
        tvTips = findViewById(R.id.tv_tips);
        // Starts the result list empty, so the size comparison against pluginSize counts only the
        // results from this run.
        pluginDownloadResultList.clear();
        // An empty list starts no download and never calls the listener.
        if (pluginCheckChildInfoLists.size() != 0) {
            int pluginSize = pluginCheckChildInfoLists.size();
            for (int i = 0; i < pluginSize; i++) {
                totalProgress = getTotalProgress(pluginSize);
                PluginManagerHelper.INSTANCE.updateLocalPlugin(false, pluginCheckChildInfoLists.get(i), pluginDownloadResult -> {
                    if (pluginDownloadResult != null && (pluginDownloadResult.isSuccess() || pluginDownloadResult.isDownloading())) {
                        // Each report is added in full, not treated as a change from the last one.
                        // Example with 2 plugins: the total is 10100, so a running sum of 5050
                        // shows 50 and a sum of 10100 shows 100.
                        downloadAlreadyProgress += pluginDownloadResult.getProgress();
                        int progress = (int) calculateProgress(downloadAlreadyProgress, totalProgress);
                        // Clamped because the running sum can exceed the total when a plugin's
                        // reports add up to more than 5050.
                        if (progress > 100) {
                            progress = 100;
                        }
                        progressBar.setProgress(progress);
                        tvProgress.setText(String.valueOf(progress));
                        tvTips.setText("正在更新中" + pluginSize + "个资源");

                        // Only a successful result at exactly 100 counts as finished. Successful
                        // or downloading reports below 100 only move the bar.
                        if (pluginDownloadResult.isSuccess() && pluginDownloadResult.getProgress() == 100) {
                            if (isSingleUpdate) {
                                if (onUpdateSuccessListener != null) {
                                    onUpdateSuccessListener.onUpdateSuccess(true, pluginDownloadResult);
                                    dismiss();
                                }
                            } else {
                                // indexI counts finished successes. When the result list,
                                // failures included, reaches pluginSize, the listener learns
                                // whether all succeeded and the dialog closes.
                                indexI++;
                                pluginDownloadResultList.add(pluginDownloadResult);
                                if (pluginDownloadResultList.size() == pluginSize) {
                                    if (onUpdateSuccessListener != null) {
                                        onUpdateSuccessListener.onUpdateSuccess(indexI == pluginSize, pluginDownloadResult);
                                    }
                                    dismiss();
                                }
                            }
                        }
                    } else {
                        // Reached for a null result, or for one that is neither successful nor
                        // still downloading.
                        if (isSingleUpdate) {
                            if (onUpdateSuccessListener != null) {
                                onUpdateSuccessListener.onUpdateSuccess(false, new PluginDownloadResult());
                                ToastUtils.showShort("更新失败");
                                dismiss();
                            }
                        } else {
                            // A null or failed result adds an empty placeholder, so the list
                            // size counts finished plugins whether they failed or succeeded.
                            pluginDownloadResultList.add(new PluginDownloadResult());
                            if (pluginDownloadResultList.size() == pluginSize) {
                                if (onUpdateSuccessListener != null) {
                                    // Reaching the total on a failure means at least one plugin
                                    // failed, so false is sent without checking indexI.
                                    onUpdateSuccessListener.onUpdateSuccess(false, new PluginDownloadResult());
                                }
                                dismiss();
                            }
                        }
                    }
                    return null;
                });
            }
        }

    }

    private double calculateProgress(double downloaded, double total) {
        // Only called after the empty-list check, so total is at least 5050 and the division never
        // divides by zero.
        return (downloaded / total) * 100.0;
    }

    private double getTotalProgress(int indexI) {
        // Integer arithmetic: (10000 + 100) / 2 is 5050, the sum of 1 to 100, multiplied by the
        // argument. For example, 3 gives 15150. The int result is widened to double on return.
        return indexI * (100 * 100 + 100) / 2;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pop_update_progress;
    }

    public interface OnUpdateSuccessListener {
        /**
         * isSuccess is true in single mode for a finished success, and in batch mode only when
         * every plugin succeeded. Failure paths pass a new, empty PluginDownloadResult, while
         * batch success passes the last result received.
         */
        void onUpdateSuccess(boolean isSuccess, PluginDownloadResult pluginDownloadResult);
    }
}
