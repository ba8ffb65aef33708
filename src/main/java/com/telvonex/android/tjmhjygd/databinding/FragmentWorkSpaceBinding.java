/*
 * Binds the fragment_work_space layout to typed fields. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up five child views and returns a fully populated
 * binding. If a view is absent, it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;
import com.prirevio.framework.refreshview.MaterialRefreshLayout;

public final class FragmentWorkSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so callers get no narrower type for statusView.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final RecyclerView workSpaceAppRecyclerView;

  @NonNull
  public final MaterialRefreshLayout workSpaceRefresh;

  @NonNull
  public final LinearLayout workSpaceToCloudMarket;

  @NonNull
  public final LinearLayout workSpaceToSearch;

  private FragmentWorkSpaceBinding(@NonNull LinearLayout rootView, @NonNull View statusView,
      @NonNull RecyclerView workSpaceAppRecyclerView,
      @NonNull MaterialRefreshLayout workSpaceRefresh,
      @NonNull LinearLayout workSpaceToCloudMarket, @NonNull LinearLayout workSpaceToSearch) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.workSpaceAppRecyclerView = workSpaceAppRecyclerView;
    this.workSpaceRefresh = workSpaceRefresh;
    this.workSpaceToCloudMarket = workSpaceToCloudMarket;
    this.workSpaceToSearch = workSpaceToSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; passing parent only supplies the layout params, and the
    // addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.fragment_work_space, parent, false);
    // A true flag with a null parent throws at addView, which is why the one-argument overload
    // passes null together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkSpaceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is set before each search, so a break leaves it at the missing view. For example, if
    // status_view and work_space_app_recycler_view exist but work_space_refresh does not, the
    // message names work_space_refresh and the last two ids are not looked up.
    missingId: {
      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.work_space_app_recycler_view;
      RecyclerView workSpaceAppRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workSpaceAppRecyclerView == null) {
        break missingId;
      }

      id = R.id.work_space_refresh;
      MaterialRefreshLayout workSpaceRefresh = ViewBindings.findChildViewById(rootView, id);
      if (workSpaceRefresh == null) {
        break missingId;
      }

      id = R.id.work_space_to_cloud_market;
      LinearLayout workSpaceToCloudMarket = ViewBindings.findChildViewById(rootView, id);
      if (workSpaceToCloudMarket == null) {
        break missingId;
      }

      id = R.id.work_space_to_search;
      LinearLayout workSpaceToSearch = ViewBindings.findChildViewById(rootView, id);
      if (workSpaceToSearch == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentWorkSpaceBinding((LinearLayout) rootView, statusView,
          workSpaceAppRecyclerView, workSpaceRefresh, workSpaceToCloudMarket, workSpaceToSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
