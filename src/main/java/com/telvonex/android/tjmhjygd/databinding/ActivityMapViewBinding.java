/*
 * Holds the views of the activity_map_view layout: a LinearLayout root, an AMap MapView and eight
 * other children, all looked up once and kept as final fields. Both inflate overloads lead into
 * bind, which either returns a binding with every view present or throws naming the first absent
 * ID. The class only holds references: it never starts the map or calls any of its lifecycle
 * methods.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.telvonex.android.tjmhjygd.R;

public final class ActivityMapViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCurrent;

  @NonNull
  public final ImageView imgGuide;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final MapView map;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBottomAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final View viewStatus;

  private ActivityMapViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCurrent,
      @NonNull ImageView imgGuide, @NonNull LinearLayout llGuide, @NonNull MapView map,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlBottomAddress,
      @NonNull TextView tvAddress, @NonNull TextView tvOne, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.imgCurrent = imgCurrent;
    this.imgGuide = imgGuide;
    this.llGuide = llGuide;
    this.map = map;
    this.rlBack = rlBack;
    this.rlBottomAddress = rlBottomAddress;
    this.tvAddress = tvAddress;
    this.tvOne = tvOne;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own LinearLayout root, not the
    // parent, which is what the cast in bind expects. The parent only supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_map_view, parent, false);
    // parent is dereferenced when attachToParent is true, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // The checks run from img_current to view_status, and the first null stops the search. For
    // example, if map and tv_one are both missing, the exception names map, because the tv_one
    // lookup never runs.
    missingId: {
      id = R.id.img_current;
      ImageView imgCurrent = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrent == null) {
        break missingId;
      }

      id = R.id.img_guide;
      ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.map;
      // The MapView is found like any other child; it has to be an instance of the AMap class, or
      // the assignment throws ClassCastException.
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_bottom_address;
      RelativeLayout rlBottomAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.view_status;
      // Typed as plain View, so any view class carrying the view_status ID passes this lookup.
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root class throws
      // ClassCastException here.
      return new ActivityMapViewBinding((LinearLayout) rootView, imgCurrent, imgGuide, llGuide, map,
          rlBack, rlBottomAddress, tvAddress, tvOne, viewStatus);
    }
    // id still holds the ID of the failed lookup, so the message names it, for example ending in
    // id/rl_back when the back row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
