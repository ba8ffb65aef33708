/*
 * Gives typed access to the views of the item_home_multi_image_information_recommend layout: a
 * ConstraintLayout root with ten required children, among them three round image views, ivImage,
 * ivImage2 and ivImage3. inflate builds the tree and passes its root to bind. bind finds each
 * child by id and either builds an instance holding all of them or throws with the name of the
 * first id it could not find. The instance keeps only these references, so it stays valid for as
 * long as the inflated tree is in use.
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

public final class ItemHomeMultiImageInformationRecommendBinding implements ViewBinding {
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

  /**
   * ivImage, ivImage2 and ivImage3 are separate required views. bind fails if any one of the three
   * is absent from the layout, so a layout variant cannot drop one of them.
   */
  @NonNull
  public final UIKitRoundImageView ivImage;

  @NonNull
  public final UIKitRoundImageView ivImage2;

  @NonNull
  public final UIKitRoundImageView ivImage3;

  @NonNull
  public final UIKitDividerView line;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind calls it only once all ten lookups have returned non-null views.
   */
  private ItemHomeMultiImageInformationRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomInfoLayout, @NonNull TextView itemIndustryName,
      @NonNull TextView itemPublishTime, @NonNull TextView itemPublishUserName,
      @NonNull TextView itemReadCount, @NonNull UIKitRoundImageView ivImage,
      @NonNull UIKitRoundImageView ivImage2, @NonNull UIKitRoundImageView ivImage3,
      @NonNull UIKitDividerView line, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomInfoLayout = bottomInfoLayout;
    this.itemIndustryName = itemIndustryName;
    this.itemPublishTime = itemPublishTime;
    this.itemPublishUserName = itemPublishUserName;
    this.itemReadCount = itemReadCount;
    this.ivImage = ivImage;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMultiImageInformationRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves nothing to attach to, and it gives the inflater no container to derive
    // the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMultiImageInformationRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root itself. Attaching is then done
    // by hand, which means a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_multi_image_information_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMultiImageInformationRecommendBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    // Checks go in field order. For example, with ivImage2 missing, the five lookups before it
    // have already succeeded, ivImage3, line and tvTitle are never searched, and the message names
    // ivImage2.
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

      id = R.id.ivImage2;
      UIKitRoundImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.ivImage3;
      UIKitRoundImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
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

      // The root is cast to ConstraintLayout here, so a root of any other type throws
      // ClassCastException instead of the missing-view error.
      return new ItemHomeMultiImageInformationRecommendBinding((ConstraintLayout) rootView,
          bottomInfoLayout, itemIndustryName, itemPublishTime, itemPublishUserName, itemReadCount,
          ivImage, ivImage2, ivImage3, line, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
