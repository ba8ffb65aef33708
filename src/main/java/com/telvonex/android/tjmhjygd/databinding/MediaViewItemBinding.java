/*
 * Binds the media_view_item layout, a FrameLayout that stacks a media image, a check image, a mask
 * view and two info panels with text views for gif and size. inflate produces the view tree and
 * forwards its root to bind. bind resolves all seven child ids in declaration order and constructs
 * the binding only when every one is present. getRoot returns the same FrameLayout that was passed
 * to bind, so the binding and the view tree refer to one set of view objects.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;

public final class MediaViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final RelativeLayout gifInfo;

  /**
   * Typed only as View, so callers get no widget-specific methods; bind checks only that a view
   * with this id exists under the root.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final TextView textViewGif;

  @NonNull
  public final TextView textViewSize;

  @NonNull
  public final RelativeLayout videoInfo;

  private MediaViewItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkImage,
      @NonNull RelativeLayout gifInfo, @NonNull View maskView, @NonNull ImageView mediaImage,
      @NonNull TextView textViewGif, @NonNull TextView textViewSize,
      @NonNull RelativeLayout videoInfo) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.gifInfo = gifInfo;
    this.maskView = maskView;
    this.mediaImage = mediaImage;
    this.textViewGif = textViewGif;
    this.textViewSize = textViewSize;
    this.videoInfo = videoInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the returned root has no parent yet, which leaves the caller free to
   * add it to a container later.
   */
  @NonNull
  public static MediaViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaViewItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first missing view. For example, if gif_info is absent, id still equals
    // R.id.gif_info when the block is left, so the exception names gif_info and the later five ids
    // are never searched.
    missingId: {
      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.gif_info;
      RelativeLayout gifInfo = ViewBindings.findChildViewById(rootView, id);
      if (gifInfo == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.media_image;
      ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.textView_gif;
      TextView textViewGif = ViewBindings.findChildViewById(rootView, id);
      if (textViewGif == null) {
        break missingId;
      }

      id = R.id.textView_size;
      TextView textViewSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewSize == null) {
        break missingId;
      }

      id = R.id.video_info;
      RelativeLayout videoInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoInfo == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise a ClassCastException is
      // thrown instead of the NullPointerException below.
      return new MediaViewItemBinding((FrameLayout) rootView, checkImage, gifInfo, maskView,
          mediaImage, textViewGif, textViewSize, videoInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
