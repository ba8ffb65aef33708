/*
 * Holds the row layout for choosing an app and exposes its icon view and four text views as final
 * fields, so callers look each child up only once. Both inflate overloads inflate the layout and
 * pass its root to bind. bind checks every child by id in a fixed order and builds the instance
 * only when all five are present. getRoot returns the same root view that bind received.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.wigget.RoundImageView;

public final class LayoutAdapterItemWorkSpaceAppSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView adapterItemWorkSpaceSelectAppIcon;

  @NonNull
  public final TextView adapterItemWorkSpaceSelectAppLabel;

  @NonNull
  public final TextView adapterItemWorkSpaceSelectAppLine;

  @NonNull
  public final TextView adapterItemWorkSpaceSelectAppName;

  @NonNull
  public final TextView adapterItemWorkSpaceSelectAppToAdd;

  private LayoutAdapterItemWorkSpaceAppSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView adapterItemWorkSpaceSelectAppIcon,
      @NonNull TextView adapterItemWorkSpaceSelectAppLabel,
      @NonNull TextView adapterItemWorkSpaceSelectAppLine,
      @NonNull TextView adapterItemWorkSpaceSelectAppName,
      @NonNull TextView adapterItemWorkSpaceSelectAppToAdd) {
    this.rootView = rootView;
    this.adapterItemWorkSpaceSelectAppIcon = adapterItemWorkSpaceSelectAppIcon;
    this.adapterItemWorkSpaceSelectAppLabel = adapterItemWorkSpaceSelectAppLabel;
    this.adapterItemWorkSpaceSelectAppLine = adapterItemWorkSpaceSelectAppLine;
    this.adapterItemWorkSpaceSelectAppName = adapterItemWorkSpaceSelectAppName;
    this.adapterItemWorkSpaceSelectAppToAdd = adapterItemWorkSpaceSelectAppToAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterItemWorkSpaceAppSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not turned into layout params, and the
    // row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterItemWorkSpaceAppSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root itself rather than
    // the parent; the parent, if given, still shapes the root's layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.layout_adapter_item_work_space_app_select, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterItemWorkSpaceAppSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // missing, so only a fully matched layout reaches the constructor.
    missingId: {
      id = R.id.adapter_item_work_space_select_app_icon;
      RoundImageView adapterItemWorkSpaceSelectAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adapterItemWorkSpaceSelectAppIcon == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent the first in this order is
      // reported; with both label and name missing, the label id is named.
      id = R.id.adapter_item_work_space_select_app_label;
      TextView adapterItemWorkSpaceSelectAppLabel = ViewBindings.findChildViewById(rootView, id);
      if (adapterItemWorkSpaceSelectAppLabel == null) {
        break missingId;
      }

      id = R.id.adapter_item_work_space_select_app_line;
      TextView adapterItemWorkSpaceSelectAppLine = ViewBindings.findChildViewById(rootView, id);
      if (adapterItemWorkSpaceSelectAppLine == null) {
        break missingId;
      }

      id = R.id.adapter_item_work_space_select_app_name;
      TextView adapterItemWorkSpaceSelectAppName = ViewBindings.findChildViewById(rootView, id);
      if (adapterItemWorkSpaceSelectAppName == null) {
        break missingId;
      }

      id = R.id.adapter_item_work_space_select_app_to_add;
      TextView adapterItemWorkSpaceSelectAppToAdd = ViewBindings.findChildViewById(rootView, id);
      if (adapterItemWorkSpaceSelectAppToAdd == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type fails with
      // ClassCastException, not the missing-view message.
      return new LayoutAdapterItemWorkSpaceAppSelectBinding((LinearLayout) rootView,
          adapterItemWorkSpaceSelectAppIcon, adapterItemWorkSpaceSelectAppLabel,
          adapterItemWorkSpaceSelectAppLine, adapterItemWorkSpaceSelectAppName,
          adapterItemWorkSpaceSelectAppToAdd);
    }
    // Resolves the numeric id to its resource name so the exception text says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
