/*
 * Gives typed access to the views of the item_message_detail layout: a LinearLayout root with six
 * required children. These are an ImageView, four TextViews, and viewPoint, which is held as a
 * plain View. inflate builds the tree and hands its root to bind. bind finds each child by id and
 * either returns an instance holding all of them or throws with the resource name of the first id
 * not found.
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

public final class ItemMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSeek;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as View, so bind accepts any view class under the view_point id, and callers get only
   * View methods.
   */
  @NonNull
  public final View viewPoint;

  private ItemMessageDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNext,
      @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvSeek,
      @NonNull TextView tvTitle, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvSeek = tvSeek;
    this.tvTitle = tvTitle;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row root for bind. When attachToParent
    // is true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageDetailBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    // Lookups follow field order. For example, if tv_desc and view_point are both absent, the
    // break at tv_desc ends the search and the message names tv_desc.
    missingId: {
      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_seek;
      TextView tvSeek = ViewBindings.findChildViewById(rootView, id);
      if (tvSeek == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // Cast to LinearLayout. This is reached only when all six lookups have succeeded.
      return new ItemMessageDetailBinding((LinearLayout) rootView, imgNext, tvDate, tvDesc, tvSeek,
          tvTitle, viewPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
