/*
 * Binds the activity_app_select layout, a LinearLayout root with a single RecyclerView child, so
 * callers can reach the list without a lookup. inflate creates the view tree, and bind checks the
 * one required child, throwing a NullPointerException that names its id if it is absent.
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

public final class ActivityAppSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView selectAppRecyclerView;

  private ActivityAppSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView selectAppRecyclerView) {
    this.rootView = rootView;
    this.selectAppRecyclerView = selectAppRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes only the root's LayoutParams; with inflate(inflater) it is null
    // and attachToParent is false, so no addView is attempted.
    View root = inflater.inflate(R.layout.activity_app_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.select_app_recycler_view;
      // The search starts at the root's children, not the root itself, so an id placed on the root
      // would not satisfy this lookup.
      RecyclerView selectAppRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectAppRecyclerView == null) {
        break missingId;
      }

      return new ActivityAppSelectBinding((LinearLayout) rootView, selectAppRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
