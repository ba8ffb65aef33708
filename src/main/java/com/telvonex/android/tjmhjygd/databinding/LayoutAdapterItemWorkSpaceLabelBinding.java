/*
 * Binds a label row made of a text view and an image view inside a LinearLayout root. The inflate
 * overloads inflate the layout and pass the root to bind, which resolves the text view first and
 * the image view second, throwing if either is missing. getRoot returns that root.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;

public final class LayoutAdapterItemWorkSpaceLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adapterItemWorkSpaceLabel;

  @NonNull
  public final ImageView adapterItemWorkSpaceManager;

  private LayoutAdapterItemWorkSpaceLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adapterItemWorkSpaceLabel,
      @NonNull ImageView adapterItemWorkSpaceManager) {
    this.rootView = rootView;
    this.adapterItemWorkSpaceLabel = adapterItemWorkSpaceLabel;
    this.adapterItemWorkSpaceManager = adapterItemWorkSpaceManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterItemWorkSpaceLabelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterItemWorkSpaceLabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, comes back for bind; when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_adapter_item_work_space_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterItemWorkSpaceLabelBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block early keeps id pointing at the view that failed, which the code
    // after the block reports.
    missingId: {
      id = R.id.adapter_item_work_space_label;
      TextView adapterItemWorkSpaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (adapterItemWorkSpaceLabel == null) {
        break missingId;
      }

      id = R.id.adapter_item_work_space_manager;
      // The type is fixed by the assignment; a view with this id that is not an ImageView fails
      // with ClassCastException rather than being treated as missing.
      ImageView adapterItemWorkSpaceManager = ViewBindings.findChildViewById(rootView, id);
      if (adapterItemWorkSpaceManager == null) {
        break missingId;
      }

      return new LayoutAdapterItemWorkSpaceLabelBinding((LinearLayout) rootView,
          adapterItemWorkSpaceLabel, adapterItemWorkSpaceManager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
