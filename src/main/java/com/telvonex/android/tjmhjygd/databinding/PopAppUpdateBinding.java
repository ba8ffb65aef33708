/*
 * Binds the pop_app_update layout, a LinearLayout with a title text, a content text and cancel and
 * confirm texts used as buttons. inflate inflates the layout and hands the root to bind. bind
 * finds the four ids in the order cancel, confirm, content, title, then builds the binding through
 * the private constructor. If any id is absent, nothing is constructed and the missing id's
 * resource name is thrown in a NullPointerException.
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

public final class PopAppUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUpdateCancel;

  @NonNull
  public final TextView btnUpdateSure;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateTitle;

  /**
   * Reached only from bind after every lookup has succeeded, so each field is non-null once an
   * instance exists.
   */
  private PopAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUpdateCancel,
      @NonNull TextView btnUpdateSure, @NonNull TextView tvUpdateContent,
      @NonNull TextView tvUpdateTitle) {
    this.rootView = rootView;
    this.btnUpdateCancel = btnUpdateCancel;
    this.btnUpdateSure = btnUpdateSure;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply LayoutParams for the
    // root, while attaching stays under the control of attachToParent; parent must be non-null
    // when that flag is true.
    View root = inflater.inflate(R.layout.pop_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAppUpdateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The order of lookups decides which id is reported: with both tv_update_content and
    // tv_update_title missing, id holds R.id.tv_update_content when the block breaks, so only that
    // name appears in the message.
    missingId: {
      id = R.id.btn_update_cancel;
      TextView btnUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateCancel == null) {
        break missingId;
      }

      id = R.id.btn_update_sure;
      TextView btnUpdateSure = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateSure == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      // Casting fails with a ClassCastException if the root passed to bind is not a LinearLayout.
      return new PopAppUpdateBinding((LinearLayout) rootView, btnUpdateCancel, btnUpdateSure,
          tvUpdateContent, tvUpdateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
