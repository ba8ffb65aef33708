/*
 * Binds a row layout containing two LinearLayout sections and keeps them as final fields. inflate
 * produces the root and hands it to bind, which requires both sections by id before constructing;
 * getRoot hands back that root.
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

public final class LayoutAdapterItemWorkSpaceCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemWorkSpaceCreate;

  @NonNull
  public final LinearLayout itemWorkSpaceGroupManager;

  private LayoutAdapterItemWorkSpaceCreateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemWorkSpaceCreate,
      @NonNull LinearLayout itemWorkSpaceGroupManager) {
    this.rootView = rootView;
    this.itemWorkSpaceCreate = itemWorkSpaceCreate;
    this.itemWorkSpaceGroupManager = itemWorkSpaceGroupManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterItemWorkSpaceCreateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterItemWorkSpaceCreateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the row root, which bind needs; adding
    // to the parent is a separate step.
    View root = inflater.inflate(R.layout.layout_adapter_item_work_space_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterItemWorkSpaceCreateBinding bind(@NonNull View rootView) {
    int id;
    // If the first section is absent the block is left at once with id naming it; the second is
    // only looked up after the first is found.
    missingId: {
      id = R.id.item_work_space_create;
      LinearLayout itemWorkSpaceCreate = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkSpaceCreate == null) {
        break missingId;
      }

      id = R.id.item_work_space_group_manager;
      LinearLayout itemWorkSpaceGroupManager = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkSpaceGroupManager == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new LayoutAdapterItemWorkSpaceCreateBinding((LinearLayout) rootView,
          itemWorkSpaceCreate, itemWorkSpaceGroupManager);
    }
    // Turns the id of the missing section into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
