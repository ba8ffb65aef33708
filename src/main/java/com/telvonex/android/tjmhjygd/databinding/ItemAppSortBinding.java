/*
 * Binds the item_app_sort layout, exposing a UIKitRoundImageView and a TextView under a
 * LinearLayout root. inflate builds the tree, and bind resolves item_app_icon and then
 * item_app_name. A binding exists only once both are found.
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
import com.hl.uikit.image.UIKitRoundImageView;

public final class ItemAppSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as UIKitRoundImageView, so the layout must declare that class for item_app_icon;
   * findChildViewById is generic, and a different class surfaces as ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final UIKitRoundImageView itemAppIcon;

  @NonNull
  public final TextView itemAppName;

  private ItemAppSortBinding(@NonNull LinearLayout rootView,
      @NonNull UIKitRoundImageView itemAppIcon, @NonNull TextView itemAppName) {
    this.rootView = rootView;
    this.itemAppIcon = itemAppIcon;
    this.itemAppName = itemAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; addView below attaches the root
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_app_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppSortBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // For example, a layout with item_app_name but no item_app_icon fails on the first lookup, and
    // the message names item_app_icon.
    missingId: {
      id = R.id.item_app_icon;
      UIKitRoundImageView itemAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemAppIcon == null) {
        break missingId;
      }

      id = R.id.item_app_name;
      TextView itemAppName = ViewBindings.findChildViewById(rootView, id);
      if (itemAppName == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout and throws ClassCastException for any other root
      // type.
      return new ItemAppSortBinding((LinearLayout) rootView, itemAppIcon, itemAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
