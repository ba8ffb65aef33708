/*
 * Binds the picker_actionbar layout, a RelativeLayout with a title text, a back image and a done
 * button. It is used on its own through inflate and also as the nested binding that
 * MainBinding.bind builds for its included top view. In both cases, the view passed to bind must
 * carry all three ids and be a RelativeLayout.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;

public final class PickerActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button done;

  private PickerActionbarBinding(@NonNull RelativeLayout rootView, @NonNull TextView barTitle,
      @NonNull ImageView btnBack, @NonNull Button done) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.btnBack = btnBack;
    this.done = done;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picker_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerActionbarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // bar_title, btn_back and done are searched in that order; the first absent one leaves its
    // value in id for the error message below.
    missingId: {
      id = R.id.bar_title;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // An included layout whose root is not a RelativeLayout throws a ClassCastException here,
      // and that exception also reaches callers of MainBinding.bind.
      return new PickerActionbarBinding((RelativeLayout) rootView, barTitle, btnBack, done);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message;
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
