/*
 * Gives typed access to the views of the item_home_big_image_information_recommend layout, whose
 * root is a ConstraintLayout with eight required children. inflate builds the view tree and hands
 * its root to bind. bind looks up every child by id and either wraps all of them in a new instance
 * or throws, naming the first id it did not find. An instance holds only these view references, so
 * a holder can keep it and read the fields for as long as the view tree lives.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;
import com.hl.uikit.UIKitDividerView;
import com.hl.uikit.image.UIKitRoundImageView;

public final class ItemHomeBigImageInformationRecommendBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to ConstraintLayout, so a layout with any other
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomInfoLayout;

  @NonNull
  public final TextView itemIndustryName;

  @NonNull
  public final TextView itemPublishTime;

  @NonNull
  public final TextView itemPublishUserName;

  @NonNull
  public final TextView itemReadCount;

  @NonNull
  public final UIKitRoundImageView ivImage;

  @NonNull
  public final UIKitDividerView line;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeBigImageInformationRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomInfoLayout, @NonNull TextView itemIndustryName,
      @NonNull TextView itemPublishTime, @NonNull TextView itemPublishUserName,
      @NonNull TextView itemReadCount, @NonNull UIKitRoundImageView ivImage,
      @NonNull UIKitDividerView line, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomInfoLayout = bottomInfoLayout;
    this.itemIndustryName = itemIndustryName;
    this.itemPublishTime = itemPublishTime;
    this.itemPublishUserName = itemPublishUserName;
    this.itemReadCount = itemReadCount;
    this.ivImage = ivImage;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBigImageInformationRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBigImageInformationRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it.
    // attachToRoot stays false so the call returns the item root rather than the parent. A true
    // attachToParent then needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_home_big_image_information_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBigImageInformationRecommendBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    // Lookups run in field order, so when several views are absent the error names the earliest.
    // For example, if both item_read_count and tvTitle are missing, the break happens at
    // item_read_count and tvTitle is never searched for.
    missingId: {
      id = R.id.bottom_info_layout;
      LinearLayout bottomInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoLayout == null) {
        break missingId;
      }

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

      id = R.id.ivImage;
      UIKitRoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      return new ItemHomeBigImageInformationRecommendBinding((ConstraintLayout) rootView,
          bottomInfoLayout, itemIndustryName, itemPublishTime, itemPublishUserName, itemReadCount,
          ivImage, line, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
