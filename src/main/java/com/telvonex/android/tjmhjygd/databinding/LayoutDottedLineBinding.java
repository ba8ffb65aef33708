/*
 * Binds a dotted-line layout that has no named children, so only its LinearLayout root is kept and
 * returned by getRoot.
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

public final class LayoutDottedLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutDottedLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDottedLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDottedLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so the same view can be passed to bind whether or not it is
    // then added to parent.
    View root = inflater.inflate(R.layout.layout_dotted_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDottedLineBinding bind(@NonNull View rootView) {
    // A null view is rejected here since no child lookup would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a LinearLayout.
    return new LayoutDottedLineBinding((LinearLayout) rootView);
  }
}
