/*
 * Binds a layout whose root is itself the only named view, a LinearLayout, so no child lookup is
 * done. inflate passes the inflated root to bind, which wraps it directly.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvonex.android.tjmhjygd.R;

public final class LayoutAdapterItemWorkSpaceDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adapterItemWorkSpaceDivider;

  private LayoutAdapterItemWorkSpaceDividerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adapterItemWorkSpaceDivider) {
    this.rootView = rootView;
    this.adapterItemWorkSpaceDivider = adapterItemWorkSpaceDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterItemWorkSpaceDividerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterItemWorkSpaceDividerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adapter_item_work_space_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterItemWorkSpaceDividerBinding bind(@NonNull View rootView) {
    // This check stands in for the lookups other bindings do, since the root is used directly; a
    // null view throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and adapterItemWorkSpaceDivider refer to the same object, so changes through either
    // field affect the one view; the cast throws ClassCastException if the root is not a
    // LinearLayout.
    LinearLayout adapterItemWorkSpaceDivider = (LinearLayout) rootView;

    return new LayoutAdapterItemWorkSpaceDividerBinding((LinearLayout) rootView,
        adapterItemWorkSpaceDivider);
  }
}
