/*
 * Holds the views of the activity_message_detail layout: a LinearLayout root with a back row, a
 * title text, a RefreshListView and a status view. Inflating feeds bind, which builds the binding
 * only if all four children are found, and throws otherwise.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;
import com.prirevio.framework.view.refreshview.RefreshListView;

public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RefreshListView rlvContent;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final View viewStatus;

  private ActivityMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlBack, @NonNull RefreshListView rlvContent,
      @NonNull TextView tvTopTitle, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.rlBack = rlBack;
    this.rlvContent = rlvContent;
    this.tvTopTitle = tvTopTitle;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attaching is then done
    // separately below, so bind always sees that root.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Lookups run rl_back, rlvContent, tv_top_title, view_status, and only the first missing one
    // is reported.
    missingId: {
      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlvContent;
      // The RefreshListView type comes from the external framework package; a view with this ID of
      // a different class throws ClassCastException instead of the missing-view error.
      RefreshListView rlvContent = ViewBindings.findChildViewById(rootView, id);
      if (rlvContent == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityMessageDetailBinding((LinearLayout) rootView, rlBack, rlvContent,
          tvTopTitle, viewStatus);
    }
    // Example: a layout without tv_top_title but with the two earlier views leaves id at
    // R.id.tv_top_title, so the message ends in id/tv_top_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
