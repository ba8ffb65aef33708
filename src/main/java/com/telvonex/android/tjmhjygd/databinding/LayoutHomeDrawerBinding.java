/*
 * Binds a drawer layout and exposes two LinearLayout sections, two NoScrollRecycleView lists and a
 * MaterialRefreshLayout as final fields. Both inflate overloads inflate the layout and hand the
 * root to bind. bind finds the five views by id in the order they are declared and constructs the
 * binding only when all are present; otherwise it throws naming the first missing id. The fields
 * are set once in the private constructor and never reassigned.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.wigget.NoScrollRecycleView;
import com.prirevio.framework.refreshview.MaterialRefreshLayout;

public final class LayoutHomeDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drawerJoinEnterprise;

  @NonNull
  public final NoScrollRecycleView drawerJoinEnterpriseRecyclerView;

  @NonNull
  public final LinearLayout drawerMyEnterprise;

  @NonNull
  public final NoScrollRecycleView drawerMyEnterpriseRecyclerView;

  @NonNull
  public final MaterialRefreshLayout drawerRefresh;

  private LayoutHomeDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerJoinEnterprise,
      @NonNull NoScrollRecycleView drawerJoinEnterpriseRecyclerView,
      @NonNull LinearLayout drawerMyEnterprise,
      @NonNull NoScrollRecycleView drawerMyEnterpriseRecyclerView,
      @NonNull MaterialRefreshLayout drawerRefresh) {
    this.rootView = rootView;
    this.drawerJoinEnterprise = drawerJoinEnterprise;
    this.drawerJoinEnterpriseRecyclerView = drawerJoinEnterpriseRecyclerView;
    this.drawerMyEnterprise = drawerMyEnterprise;
    this.drawerMyEnterpriseRecyclerView = drawerMyEnterpriseRecyclerView;
    this.drawerRefresh = drawerRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the drawer root, which bind casts; joining the
    // parent happens only through addView below.
    View root = inflater.inflate(R.layout.layout_home_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeDrawerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out with id still naming that view; the return at the
    // end of the block runs only when all five were found.
    missingId: {
      id = R.id.drawer_join_enterprise;
      LinearLayout drawerJoinEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (drawerJoinEnterprise == null) {
        break missingId;
      }

      id = R.id.drawer_join_enterprise_recycler_view;
      // The NoScrollRecycleView type comes from this assignment, so a view with this id of another
      // class fails with ClassCastException instead of the missing-view error.
      NoScrollRecycleView drawerJoinEnterpriseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (drawerJoinEnterpriseRecyclerView == null) {
        break missingId;
      }

      id = R.id.drawer_my_enterprise;
      LinearLayout drawerMyEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (drawerMyEnterprise == null) {
        break missingId;
      }

      id = R.id.drawer_my_enterprise_recycler_view;
      NoScrollRecycleView drawerMyEnterpriseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (drawerMyEnterpriseRecyclerView == null) {
        break missingId;
      }

      id = R.id.drawer_refresh;
      // The refresh layout is looked up last, so it is only named in the error when the four views
      // before it were all found.
      MaterialRefreshLayout drawerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (drawerRefresh == null) {
        break missingId;
      }

      return new LayoutHomeDrawerBinding((LinearLayout) rootView, drawerJoinEnterprise,
          drawerJoinEnterpriseRecyclerView, drawerMyEnterprise, drawerMyEnterpriseRecyclerView,
          drawerRefresh);
    }
    // getResourceName turns the stored id into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
