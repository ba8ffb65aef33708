/*
 * Binds the item_app_group_sort layout, giving typed access to two TextViews under a LinearLayout
 * root. The inflate overloads produce the root and pass it to bind. bind finds item_app_count and
 * then item_app_group_name, and throws a NullPointerException named after the first one absent.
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

public final class ItemAppGroupSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAppCount;

  @NonNull
  public final TextView itemAppGroupName;

  /**
   * Private, so the only way in is bind, which passes views it has already checked for null.
   */
  private ItemAppGroupSortBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAppCount,
      @NonNull TextView itemAppGroupName) {
    this.rootView = rootView;
    this.itemAppCount = itemAppCount;
    this.itemAppGroupName = itemAppGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppGroupSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppGroupSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the item root rather than the parent because attachToRoot is false; when
    // attachToParent is true, the root is added afterwards to the parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_app_group_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppGroupSortBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // If item_app_count is absent, the block exits before item_app_group_name is searched, so only
    // the first missing id is reported.
    missingId: {
      id = R.id.item_app_count;
      TextView itemAppCount = ViewBindings.findChildViewById(rootView, id);
      if (itemAppCount == null) {
        break missingId;
      }

      id = R.id.item_app_group_name;
      TextView itemAppGroupName = ViewBindings.findChildViewById(rootView, id);
      if (itemAppGroupName == null) {
        break missingId;
      }

      return new ItemAppGroupSortBinding((LinearLayout) rootView, itemAppCount, itemAppGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
