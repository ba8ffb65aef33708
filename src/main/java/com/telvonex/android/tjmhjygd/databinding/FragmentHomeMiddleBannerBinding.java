/*
 * Turns an inflated fragment_home_middle_banner tree into one object holding typed references to
 * its banner and indicator. Both inflate overloads end in bind, which looks up each required id in
 * a fixed order and either builds the instance or throws, naming the first id it could not find.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.main.newhome.banner.CommonBannerAdapter;
import com.telvonex.android.tjmhjygd.app.main.network.bean.BannerData;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

/**
 * Binding for R.layout.fragment_home_middle_banner: the middle banner and its page indicator. The
 * banner field carries its type arguments so Kotlin callers can use it as the typed banner.
 */
public final class FragmentHomeMiddleBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner<BannerData, CommonBannerAdapter> middleBanner;

  @NonNull
  public final RectangleIndicator middleBannerIndicator;

  private FragmentHomeMiddleBannerBinding(@NonNull FrameLayout rootView,
      @NonNull Banner<BannerData, CommonBannerAdapter> middleBanner,
      @NonNull RectangleIndicator middleBannerIndicator) {
    this.rootView = rootView;
    this.middleBanner = middleBanner;
    this.middleBannerIndicator = middleBannerIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMiddleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMiddleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so attaching happens only through the addView below; a given
    // parent still supplies layout params. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_middle_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMiddleBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id that
    // failed, and the code after the block turns that id into the exception message.
    missingId: {
      id = R.id.middle_banner;
      // Java does not check the type arguments at runtime; the lookup only finds a view with this
      // id.
      Banner<BannerData, CommonBannerAdapter> middleBanner = ViewBindings.findChildViewById(rootView, id);
      if (middleBanner == null) {
        break missingId;
      }

      id = R.id.middle_banner_indicator;
      RectangleIndicator middleBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (middleBannerIndicator == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentHomeMiddleBannerBinding((FrameLayout) rootView, middleBanner,
          middleBannerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
