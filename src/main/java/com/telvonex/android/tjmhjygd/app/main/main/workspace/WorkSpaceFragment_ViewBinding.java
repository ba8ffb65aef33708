/*
 * A ButterKnife binding for WorkSpaceFragment that fills its two navigation layouts, app list and
 * refresh layout from a given root view. Taps on both layouts go to the fragment's single onClick
 * through debouncing listeners, so the fragment must tell them apart by the clicked view. The
 * constructor needs the fragment's view to exist already. unbind clears the fields and listeners,
 * and calling it twice throws.
 */
package com.telvonex.android.tjmhjygd.app.main.main.workspace;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonex.android.tjmhjygd.R;
import com.prirevio.framework.refreshview.MaterialRefreshLayout;

/**
 * desc : 工作空间的页面绑定器
 */

public final class WorkSpaceFragment_ViewBinding implements Unbinder {
    private WorkSpaceFragment target;

    /**
     * Own references to the clickable views, kept so that unbind can detach their listeners after
     * the fragment's fields are nulled.
     */
    private View mToCloudMarketView;
    private View mToSearchView;

    public WorkSpaceFragment_ViewBinding(final WorkSpaceFragment target, View source) {
        this.target = target;
        View view;

        // The same view serves as both a field and a click target, so it is looked up once and
        // then cast to LinearLayout; a missing view or the wrong type throws.
        view = Utils.findRequiredView(source, R.id.work_space_to_cloud_market, "field 'mToCloudMarket' and method 'onClick'");
        target.mToCloudMarket = Utils.castView(view, R.id.work_space_to_cloud_market, "field 'mToCloudMarket'", LinearLayout.class);
        mToCloudMarketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The search entry is wired the same way as the market entry and shares the same onClick
        // handler.
        view = Utils.findRequiredView(source, R.id.work_space_to_search, "field 'mToSearch' and method 'onClick'");
        target.mToSearch = Utils.castView(view, R.id.work_space_to_search, "field 'mToSearch'", LinearLayout.class);
        mToSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The list and the refresh layout only need their fields filled and get no listeners.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.work_space_app_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mrlRefresh = Utils.findRequiredViewAsType(source, R.id.work_space_refresh, "field 'mrlRefresh'", MaterialRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WorkSpaceFragment target = this.target;
        // target becomes null after the first unbind, so a repeated call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToCloudMarket = null;
        target.mToSearch = null;
        target.mRecyclerView = null;
        target.mrlRefresh = null;


        // Listener removal still works after the fragment fields are cleared because it uses the
        // binding's own view references.
        mToCloudMarketView.setOnClickListener(null);
        mToCloudMarketView = null;
        mToSearchView.setOnClickListener(null);
        mToSearchView = null;

    }
}
