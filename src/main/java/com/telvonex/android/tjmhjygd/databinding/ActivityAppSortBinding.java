/*
 * Binds the activity_app_sort layout, whose ConstraintLayout root holds a RecyclerView and a
 * TextView, to final fields. It has the same shape and ids as ActivityAppGroupSortBinding but
 * inflates its own layout resource, so each class matches only its own layout. inflate feeds the
 * new root to bind, which rejects the layout at the first child it cannot find.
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

public final class ActivityAppSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appRecyclerView;

  @NonNull
  public final TextView buttonSave;

  private ActivityAppSortBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAppSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached, and the caller
    // attaches it, for example through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // Reached only when both lookups returned non-null, so the constructor never receives a null
      // view.
      return new ActivityAppSortBinding((ConstraintLayout) rootView, appRecyclerView, buttonSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
