/*
 * Gives typed access to the fragment_offline_setting layout, whose root must be a LinearLayout
 * holding two RecyclerEmptyView children with IDs revDevice and revPatrol. inflate creates the
 * tree and passes its root to bind, which finds both children and only then calls the private
 * constructor. If either child is absent, bind throws an exception that names it.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;
import com.prirevio.framework.view.RecyclerEmptyView;

public final class FragmentOfflineSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerEmptyView revDevice;

  @NonNull
  public final RecyclerEmptyView revPatrol;

  private FragmentOfflineSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerEmptyView revDevice, @NonNull RecyclerEmptyView revPatrol) {
    this.rootView = rootView;
    this.revDevice = revDevice;
    this.revPatrol = revPatrol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here so that bind receives the layout's own root; attachment, if requested,
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_offline_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineSettingBinding bind(@NonNull View rootView) {
    int id;
    // revDevice is checked before revPatrol, so when both are missing the message names revDevice.
    missingId: {
      id = R.id.revDevice;
      RecyclerEmptyView revDevice = ViewBindings.findChildViewById(rootView, id);
      if (revDevice == null) {
        break missingId;
      }

      id = R.id.revPatrol;
      RecyclerEmptyView revPatrol = ViewBindings.findChildViewById(rootView, id);
      if (revPatrol == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after both lookups
      // have passed.
      return new FragmentOfflineSettingBinding((LinearLayout) rootView, revDevice, revPatrol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
