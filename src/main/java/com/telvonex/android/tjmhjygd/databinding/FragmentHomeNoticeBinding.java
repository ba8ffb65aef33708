/*
 * Wraps an inflated fragment_home_notice tree, giving typed access to the notice flipper and the
 * more icon. Both inflate overloads lead into bind, which resolves flipperNotice and then ivMore
 * and throws on the first one that is absent.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.wigget.RecyclerFlipperView;

/**
 * Binding for R.layout.fragment_home_notice: the notice flipper and the "more" button.
 */
public final class FragmentHomeNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerFlipperView flipperNotice;

  @NonNull
  public final ImageView ivMore;

  private FragmentHomeNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerFlipperView flipperNotice, @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.flipperNotice = flipperNotice;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here; adding the root to it is left to
    // the check below.
    View root = inflater.inflate(R.layout.fragment_home_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it names exactly the missing view. If
    // both views are absent, the message names flipperNotice, because it is checked first.
    missingId: {
      id = R.id.flipperNotice;
      RecyclerFlipperView flipperNotice = ViewBindings.findChildViewById(rootView, id);
      if (flipperNotice == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // This cast passes only when the root is a LinearLayout.
      return new FragmentHomeNoticeBinding((LinearLayout) rootView, flipperNotice, ivMore);
    }
    // getResourceName gives the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
