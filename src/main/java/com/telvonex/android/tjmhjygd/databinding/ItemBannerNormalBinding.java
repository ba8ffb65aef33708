/*
 * Binds the item_banner_normal layout, whose root is a single ImageView. bind performs no lookup
 * and exposes that same view both as the root and as bannerImage.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvonex.android.tjmhjygd.R;

import java.util.Objects;

public final class ItemBannerNormalBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Always the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ImageView bannerImage;

  private ItemBannerNormalBinding(@NonNull ImageView rootView, @NonNull ImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerNormalBinding bind(@NonNull View rootView) {
    // The null check and the cast are the only failure points: a null rootView throws with the
    // message rootView, and a root that is not an ImageView throws ClassCastException at the cast.
    Objects.requireNonNull(rootView, "rootView");

    ImageView bannerImage = (ImageView) rootView;

    return new ItemBannerNormalBinding((ImageView) rootView, bannerImage);
  }
}
