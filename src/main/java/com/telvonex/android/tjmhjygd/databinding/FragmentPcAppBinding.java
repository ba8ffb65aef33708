/*
 * Gives typed access to the fragment_pc_app layout: a LinearLayout root containing a TextView with
 * ID tvRoute and a UIKitToolbar with ID uikit_toolbar. bind checks these two IDs in that order and
 * then calls the private constructor. inflate only produces the tree and hands its root to bind.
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
import com.hl.uikit.UIKitToolbar;

public final class FragmentPcAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final UIKitToolbar uikitToolbar;

  private FragmentPcAppBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRoute,
      @NonNull UIKitToolbar uikitToolbar) {
    this.rootView = rootView;
    this.tvRoute = tvRoute;
    this.uikitToolbar = uikitToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPcAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPcAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root that bind expects; attaching,
    // if asked, happens next and throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.fragment_pc_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPcAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRoute;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.uikit_toolbar;
      UIKitToolbar uikitToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uikitToolbar == null) {
        break missingId;
      }

      // The LinearLayout cast is applied to the root only after both children are found.
      return new FragmentPcAppBinding((LinearLayout) rootView, tvRoute, uikitToolbar);
    }
    // id still holds whichever of the two IDs was missing, and tvRoute is the one reported when
    // neither exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
