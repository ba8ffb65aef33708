/*
 * Binds the preview_bottombar layout, a RelativeLayout holding a check image, a check layout and a
 * selection text, to typed fields. Both inflate overloads inflate without attaching, optionally
 * add the root to the parent, and hand it to bind; PreviewMainBinding also calls bind on its
 * bottom child. bind checks the three children in order and throws on the first missing one.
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

import com.telvonex.android.tjmhjygd.R;

public final class PreviewBottombarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final TextView selectText;

  private PreviewBottombarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkImage,
      @NonNull LinearLayout checkLayout, @NonNull RelativeLayout footer,
      @NonNull TextView selectText) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.checkLayout = checkLayout;
    this.footer = footer;
    this.selectText = selectText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewBottombarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewBottombarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_bottombar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewBottombarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.check_layout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      // footer is the root itself, not a child: ViewBindings.findChildViewById only searches the
      // root's children, so the root is taken by cast and the same object ends up in both rootView
      // and footer.
      RelativeLayout footer = (RelativeLayout) rootView;

      id = R.id.select_text;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      return new PreviewBottombarBinding((RelativeLayout) rootView, checkImage, checkLayout, footer,
          selectText);
    }
    // Reached only by a break, with id holding the absent view's id; if check_image is missing,
    // check_layout and select_text are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
