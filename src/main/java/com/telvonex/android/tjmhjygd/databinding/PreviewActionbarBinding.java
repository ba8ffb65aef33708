/*
 * Wraps a RelativeLayout inflated from preview_actionbar and exposes its title text, back image
 * and done button as typed fields. Both inflate overloads funnel into bind, and bind can also take
 * an existing root directly, as PreviewMainBinding does for its top child. bind looks each child
 * up in a fixed order and throws on the first one absent, so a returned instance holds a non-null
 * view in every field.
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

public final class PreviewActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button done;

  private PreviewActionbarBinding(@NonNull RelativeLayout rootView, @NonNull TextView barTitle,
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
  public static PreviewActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters; attaching is
    // done by addView below, and a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.preview_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewActionbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even
      // after all three children were found.
      return new PreviewActionbarBinding((RelativeLayout) rootView, barTitle, btnBack, done);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
