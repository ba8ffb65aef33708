/*
 * Binds the activity_app_group_sort layout, whose ConstraintLayout root holds a RecyclerView and a
 * TextView, into a holder with one final field per child. Callers either go through inflate, which
 * inflates and then calls bind, or call bind on a view they already have. Both paths apply the
 * same checks and throw the same exception for an absent child.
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

public final class ActivityAppGroupSortBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so callers of getRoot need no cast; bind performs the cast once and
   * throws ClassCastException if the layout root is another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appRecyclerView;

  @NonNull
  public final TextView buttonSave;

  private ActivityAppGroupSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appRecyclerView, @NonNull TextView buttonSave) {
    this.rootView = rootView;
    this.appRecyclerView = appRecyclerView;
    this.buttonSave = buttonSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppGroupSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppGroupSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_group_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppGroupSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are checked in field order, so when both children are missing the message names
    // app_recycler_view, not button_save.
    missingId: {
      id = R.id.app_recycler_view;
      RecyclerView appRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerView == null) {
        break missingId;
      }

      id = R.id.button_save;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      return new ActivityAppGroupSortBinding((ConstraintLayout) rootView, appRecyclerView,
          buttonSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
