/*
 * Gives typed access to the views of the item_home_text_information_recommend layout. Its root is
 * a LinearLayout with six required children, and unlike the image-based item bindings it has no
 * image view and no bottom info container. inflate creates the tree and passes its root to bind.
 * bind resolves each child by id and returns an instance only if all six exist; otherwise it
 * throws with the resource name of the first missing id.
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
import com.hl.uikit.UIKitDividerView;

public final class ItemHomeTextInformationRecommendBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemIndustryName;

  @NonNull
  public final TextView itemPublishTime;

  @NonNull
  public final TextView itemPublishUserName;

  @NonNull
  public final TextView itemReadCount;

  @NonNull
  public final UIKitDividerView line;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeTextInformationRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemIndustryName, @NonNull TextView itemPublishTime,
      @NonNull TextView itemPublishUserName, @NonNull TextView itemReadCount,
      @NonNull UIKitDividerView line, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemIndustryName = itemIndustryName;
    this.itemPublishTime = itemPublishTime;
    this.itemPublishUserName = itemPublishUserName;
    this.itemReadCount = itemReadCount;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTextInformationRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the row detached, with no parent to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTextInformationRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root that bind expects. A true
    // attachToParent calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_home_text_information_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTextInformationRecommendBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    // The first absent view in field order decides the message. For example, if item_publish_time
    // is missing, id still holds R.id.item_publish_time when the block is left, and
    // item_publish_user_name onward are not searched.
    missingId: {
      id = R.id.item_industry_name;
      TextView itemIndustryName = ViewBindings.findChildViewById(rootView, id);
      if (itemIndustryName == null) {
        break missingId;
      }

      id = R.id.item_publish_time;
      TextView itemPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (itemPublishTime == null) {
        break missingId;
      }

      id = R.id.item_publish_user_name;
      TextView itemPublishUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemPublishUserName == null) {
        break missingId;
      }

      id = R.id.item_read_count;
      TextView itemReadCount = ViewBindings.findChildViewById(rootView, id);
      if (itemReadCount == null) {
        break missingId;
      }

      id = R.id.line;
      UIKitDividerView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root is another type, before any
      // instance exists.
      return new ItemHomeTextInformationRecommendBinding((LinearLayout) rootView, itemIndustryName,
          itemPublishTime, itemPublishUserName, itemReadCount, line, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
