/*
 * Holds the views of the activity_message_type layout: a LinearLayout root with a RefreshListView
 * and a status view, both required. The inflate overloads lead into bind, which returns a full
 * binding or throws naming the missing ID.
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
import com.prirevio.framework.view.refreshview.RefreshListView;

public final class ActivityMessageTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshListView rlvContent;

  @NonNull
  public final View viewStatus;

  private ActivityMessageTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshListView rlvContent, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.rlvContent = rlvContent;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_message_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageTypeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // rlvContent is checked first, so if both views are absent the message names rlvContent.
    missingId: {
      id = R.id.rlvContent;
      RefreshListView rlvContent = ViewBindings.findChildViewById(rootView, id);
      if (rlvContent == null) {
        break missingId;
      }

      id = R.id.view_status;
      // Declared as plain View, so the view_status lookup accepts any view class.
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or this line throws
      // ClassCastException.
      return new ActivityMessageTypeBinding((LinearLayout) rootView, rlvContent, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
