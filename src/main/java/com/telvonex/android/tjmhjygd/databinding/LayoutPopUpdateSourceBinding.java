/*
 * Holds typed references to the close image and the confirm text of the pop_update_source layout,
 * whose root is a LinearLayout. Callers either inflate the layout through inflate, which forwards
 * the new root to bind, or pass an already inflated root to bind directly. bind resolves both
 * child ids and hands them to the private constructor.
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

public final class LayoutPopUpdateSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPopClose;

  @NonNull
  public final TextView tvPopSure;

  private LayoutPopUpdateSourceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPopClose, @NonNull TextView tvPopSure) {
    this.rootView = rootView;
    this.imgPopClose = imgPopClose;
    this.tvPopSure = tvPopSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopUpdateSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopUpdateSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout parameters and the
    // attach step is done by hand below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pop_update_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopUpdateSourceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in order, and the first id not found breaks out of the block with id still
    // holding that value; on success the return inside the block skips the throw.
    missingId: {
      id = R.id.img_pop_close;
      ImageView imgPopClose = ViewBindings.findChildViewById(rootView, id);
      if (imgPopClose == null) {
        break missingId;
      }

      id = R.id.tv_pop_sure;
      TextView tvPopSure = ViewBindings.findChildViewById(rootView, id);
      if (tvPopSure == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new LayoutPopUpdateSourceBinding((LinearLayout) rootView, imgPopClose, tvPopSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
