/*
 * Wraps the include_layout_divider layout, which exposes no child views, so the binding holds only
 * its root LinearLayout. inflate creates the view, and bind checks it and casts it.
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

import java.util.Objects;

public final class IncludeLayoutDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeLayoutDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_layout_divider, parent, false);
    // The parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutDividerBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the cast are the only validation. A null rootView
    // fails here with the message rootView, and a root that is not a LinearLayout fails at the
    // cast with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new IncludeLayoutDividerBinding((LinearLayout) rootView);
  }
}
