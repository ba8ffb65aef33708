/*
 * Binds the pop_bottom_list layout, a ConstraintLayout holding a RecyclerView for menu entries, a
 * divider and a cancel text. inflate inflates the layout and passes the root to bind. bind
 * resolves cancel_action, divider and menu_recycler_view in that order before constructing the
 * binding. The RecyclerView is only located here; its adapter and layout manager are left for
 * callers to set.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;

public final class PopBottomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelAction;

  /**
   * Kept as a plain View because only its presence is checked; no widget type is required of it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView menuRecyclerView;

  private PopBottomListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelAction,
      @NonNull View divider, @NonNull RecyclerView menuRecyclerView) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.divider = divider;
    this.menuRecyclerView = menuRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides LayoutParams here; the root is added to it below only
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.pop_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBottomListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The first missing id ends the search; for example, a layout without divider fails on
    // R.id.divider, and menu_recycler_view is then never looked up.
    missingId: {
      id = R.id.cancel_action;
      TextView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.menu_recycler_view;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, matching the type getRoot returns.
      return new PopBottomListBinding((ConstraintLayout) rootView, cancelAction, divider,
          menuRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
