/*
 * Binds a notice row with three text views under a LinearLayout root. bind finds ivTopFlag,
 * tvContent and tvTime in that order and builds the binding only when all three exist; otherwise
 * it throws with the first missing id.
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

public final class LayoutHomeNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView; the view with this id must be a TextView or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView ivTopFlag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private LayoutHomeNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView ivTopFlag,
      @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivTopFlag = ivTopFlag;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the notice root as the return value for bind; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the constructor and leaves id naming the absent view
    // for the message below.
    missingId: {
      id = R.id.ivTopFlag;
      TextView ivTopFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivTopFlag == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All three views were found; the cast needs the root to be a LinearLayout.
      return new LayoutHomeNoticeBinding((LinearLayout) rootView, ivTopFlag, tvContent, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
