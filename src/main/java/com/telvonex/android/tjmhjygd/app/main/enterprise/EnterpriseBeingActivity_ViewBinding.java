/*
 * Connects EnterpriseBeingActivity's annotated fields and click handler to views found under a
 * root view, and undoes that in unbind. Each required lookup fails at once if the layout lacks the
 * id or the view has the wrong type. All three clickable views route to onViewOnClick through
 * debouncing listeners that filter rapid repeat taps.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonex.android.tjmhjygd.R;
import com.prirevio.framework.refreshview.MaterialRefreshLayout;

public class EnterpriseBeingActivity_ViewBinding implements Unbinder {
  private EnterpriseBeingActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners; the logout button has no
   * field in the activity and is held only here.
   */
  private View view2131362371;

  private View view2131362373;

  private View view2131362372;

  public EnterpriseBeingActivity_ViewBinding(EnterpriseBeingActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseBeingActivity_ViewBinding(final EnterpriseBeingActivity target, View source) {
    this.target = target;

    View view;
    target.mEPTip = Utils.findRequiredViewAsType(source, R.id.enterprise_being_tips, "field 'mEPTip'", TextView.class);
    // This view is both a field and a click source, so it is looked up once, cast to its type, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.enterprise_being_layout_to_scan, "field 'mLayToScan' and method 'onViewOnClick'");
    target.mLayToScan = Utils.castView(view, R.id.enterprise_being_layout_to_scan, "field 'mLayToScan'", LinearLayout.class);
    view2131362373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.enterprise_being_refresh, "field 'mRefresh'", MaterialRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.enterprise_being_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.enterprise_being_btn_to_scan, "field 'mToScan' and method 'onViewOnClick'");
    target.mToScan = Utils.castView(view, R.id.enterprise_being_btn_to_scan, "field 'mToScan'", RelativeLayout.class);
    view2131362372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_being_btn_login_out, "method 'onViewOnClick'");
    view2131362371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseBeingActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why refreshComplete checks
    // mRefresh.
    target.mEPTip = null;
    target.mLayToScan = null;
    target.mRefresh = null;
    target.mRecyclerView = null;
    target.mToScan = null;

    view2131362373.setOnClickListener(null);
    view2131362373 = null;
    view2131362372.setOnClickListener(null);
    view2131362372 = null;
    view2131362371.setOnClickListener(null);
    view2131362371 = null;
  }
}
