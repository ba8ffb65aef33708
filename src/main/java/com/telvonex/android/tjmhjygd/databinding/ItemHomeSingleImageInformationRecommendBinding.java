/*
 * Gives typed access to the views of the item_home_single_image_information_recommend layout, a
 * ConstraintLayout root with eight required children including one round image view, ivImage.
 * inflate turns the layout into a view tree and passes its root to bind. bind looks up each child
 * by id and either returns an instance holding them all or throws with the resource name of the
 * first one missing. Its fields have the same names and types as those of
 * ItemHomeBigImageInformationRecommendBinding, so code that fills one can fill the other field by
 * field.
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

public final class ItemHomeSingleImageInformationRecommendBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because bind casts the root view to ConstraintLayout, this field never
   * holds a different layout type.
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

  private ItemHomeSingleImageInformationRecommendBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemHomeSingleImageInformationRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the view is created detached, without layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSingleImageInformationRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the item root, which bind needs. The
    // parent, when given, only supplies layout params. The explicit addView that follows requires
    // it to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_single_image_information_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSingleImageInformationRecommendBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    // Each id is stored before its lookup. For example, with line absent, id holds R.id.line at
    // the break, the six views found before it are dropped, and tvTitle is never looked up.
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

      // Reached only after all eight lookups have returned views, which is why none of the final
      // fields can be null.
      return new ItemHomeSingleImageInformationRecommendBinding((ConstraintLayout) rootView,
          bottomInfoLayout, itemIndustryName, itemPublishTime, itemPublishUserName, itemReadCount,
          ivImage, line, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
