/*
 * Binds the pop_share_platform layout, a LinearLayout with two LinearLayout rows used as share
 * targets and a cancel text. inflate inflates the layout and hands the root to bind. bind resolves
 * ll_chat, ll_circle and tv_cancel in that order, then builds the binding through the private
 * constructor. A missing id surfaces as a NullPointerException carrying its resource name.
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

public final class PopSharePlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container rather than a single widget, so a click listener set here covers every child
   * inside the row.
   */
  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final TextView tvCancel;

  private PopSharePlatformBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChat,
      @NonNull LinearLayout llCircle, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llChat = llChat;
    this.llCircle = llCircle;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSharePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSharePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for LayoutParams during inflation; attachment happens below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_share_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSharePlatformBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // R.id.tv_cancel is the same id that pop_up_navigation uses, but each lookup searches only
    // under the root passed in, so the two layouts do not interfere.
    missingId: {
      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PopSharePlatformBinding((LinearLayout) rootView, llChat, llCircle, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
