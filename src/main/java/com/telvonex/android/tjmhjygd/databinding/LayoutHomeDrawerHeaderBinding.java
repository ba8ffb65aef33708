/*
 * Binds a drawer header layout and keeps two image views, a RoundImageView and two text views as
 * final fields on a LinearLayout root. inflate inflates the header and passes its root to bind.
 * bind finds the five views by id in a fixed order and builds the binding only when all are
 * present; otherwise it throws naming the first id it could not find.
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
import com.telvonex.android.tjmhjygd.wigget.RoundImageView;

public final class LayoutHomeDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView drawerCode;

  @NonNull
  public final ImageView drawerScan;

  @NonNull
  public final RoundImageView drawerUserIcon;

  @NonNull
  public final TextView drawerUserName;

  @NonNull
  public final TextView drawerUserPosition;

  private LayoutHomeDrawerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView drawerCode, @NonNull ImageView drawerScan,
      @NonNull RoundImageView drawerUserIcon, @NonNull TextView drawerUserName,
      @NonNull TextView drawerUserPosition) {
    this.rootView = rootView;
    this.drawerCode = drawerCode;
    this.drawerScan = drawerScan;
    this.drawerUserIcon = drawerUserIcon;
    this.drawerUserName = drawerUserName;
    this.drawerUserPosition = drawerUserPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The header root is returned unattached so bind gets the header rather than the parent;
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeDrawerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that after a break it identifies the view that was
    // missing; for example, a header lacking drawer_scan but having drawer_code reports
    // drawer_scan.
    missingId: {
      id = R.id.drawer_code;
      ImageView drawerCode = ViewBindings.findChildViewById(rootView, id);
      if (drawerCode == null) {
        break missingId;
      }

      id = R.id.drawer_scan;
      ImageView drawerScan = ViewBindings.findChildViewById(rootView, id);
      if (drawerScan == null) {
        break missingId;
      }

      id = R.id.drawer_user_icon;
      // Lookup is by id only; a view with this id that is not a RoundImageView raises
      // ClassCastException on assignment.
      RoundImageView drawerUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerUserIcon == null) {
        break missingId;
      }

      id = R.id.drawer_user_name;
      TextView drawerUserName = ViewBindings.findChildViewById(rootView, id);
      if (drawerUserName == null) {
        break missingId;
      }

      id = R.id.drawer_user_position;
      TextView drawerUserPosition = ViewBindings.findChildViewById(rootView, id);
      if (drawerUserPosition == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a header with another root type fails here after all
      // lookups succeed.
      return new LayoutHomeDrawerHeaderBinding((LinearLayout) rootView, drawerCode, drawerScan,
          drawerUserIcon, drawerUserName, drawerUserPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
