/*
 * Holds typed references to the views of the fragment_web_view layout so callers can reach them
 * without repeated lookups. The inflate overloads create the layout and hand its root to bind,
 * which finds all nine child views by id. If any one is absent, bind throws a NullPointerException
 * naming the first absent id. Instances are built only through bind, because the constructor is
 * private.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;
import com.hl.uikit.ProgressWebView;

public final class FragmentWebViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is LinearLayout rather than View,
   * so callers get the narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null once bind returns, because bind throws before calling the
   * constructor if any lookup fails.
   */
  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivToolbarBg;

  @NonNull
  public final ProgressWebView progressWebView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final FrameLayout toolbarLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout videoLayout;

  private FragmentWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoading,
      @NonNull ImageView ivToolbarBg, @NonNull ProgressWebView progressWebView,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlBackground,
      @NonNull RelativeLayout rlLoading, @NonNull FrameLayout toolbarLayout,
      @NonNull TextView tvTitle, @NonNull FrameLayout videoLayout) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.ivToolbarBg = ivToolbarBg;
    this.progressWebView = progressWebView;
    this.rlBack = rlBack;
    this.rlBackground = rlBackground;
    this.rlLoading = rlLoading;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching is
    // always left to the addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // one-argument inflate passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup assigns id before searching, so a break leaves id at the failing view; lookups
    // run in a fixed order and stop at the first miss. For example, if ivLoading and iv_toolbar_bg
    // are found but progress_web_view is not, id is R.id.progress_web_view and the last six ids
    // are never searched.
    missingId: {
      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_bg;
      ImageView ivToolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBg == null) {
        break missingId;
      }

      id = R.id.progress_web_view;
      ProgressWebView progressWebView = ViewBindings.findChildViewById(rootView, id);
      if (progressWebView == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlBackground;
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new FragmentWebViewBinding((LinearLayout) rootView, ivLoading, ivToolbarBg,
          progressWebView, rlBack, rlBackground, rlLoading, toolbarLayout, tvTitle, videoLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // shows a name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
