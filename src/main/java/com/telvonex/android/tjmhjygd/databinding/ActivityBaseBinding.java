/*
 * Binds the activity_base layout, a RelativeLayout root with fourteen named descendants of mixed
 * types, to public final fields. The descendants are FrameLayouts, RelativeLayouts, ImageViews,
 * TextViews, a LinearLayout, a ProgressBarLayout and three plain Views. Both inflate overloads end
 * in bind, which resolves the fourteen ids in field order and assigns the root itself to
 * relLayoutBase instead of searching for it. The first id not found stops binding with a
 * NullPointerException naming it, so a partial holder is never returned.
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
import com.prirevio.framework.view.view.progress.ProgressBarLayout;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout backgroudView;

  /**
   * Declared as plain View, as are errorLayout and viewStatus, so any view class in the layout
   * satisfies these ids, and callers must cast to reach subclass methods.
   */
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final View errorLayout;

  @NonNull
  public final FrameLayout fraLayoutContent;

  @NonNull
  public final RelativeLayout fraLayoutHeadView;

  @NonNull
  public final ImageView imageBackIcon;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout layoutMenu;

  /**
   * ProgressBarLayout comes from another package; the layout must use that class under
   * load_bar_layout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBarLayout loadBarLayout;

  /**
   * This is always the same object as rootView, because bind assigns the cast root here rather
   * than looking it up.
   */
  @NonNull
  public final RelativeLayout relLayoutBase;

  @NonNull
  public final TextView titleBarLine;

  /**
   * bind requires the tv_base_back element to be a RelativeLayout; another class there throws
   * ClassCastException at the assignment.
   */
  @NonNull
  public final RelativeLayout tvBaseBack;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final View viewStatus;

  /**
   * Argument order matches the single call in bind. With sixteen parameters, many sharing a type,
   * swapping two of the same type would compile but bind the wrong views.
   */
  private ActivityBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout backgroudView, @NonNull View emptyLayout, @NonNull View errorLayout,
      @NonNull FrameLayout fraLayoutContent, @NonNull RelativeLayout fraLayoutHeadView,
      @NonNull ImageView imageBackIcon, @NonNull ImageView ivMenu, @NonNull LinearLayout layoutMenu,
      @NonNull ProgressBarLayout loadBarLayout, @NonNull RelativeLayout relLayoutBase,
      @NonNull TextView titleBarLine, @NonNull RelativeLayout tvBaseBack, @NonNull TextView tvMenu,
      @NonNull TextView tvTabTitle, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.backgroudView = backgroudView;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.fraLayoutContent = fraLayoutContent;
    this.fraLayoutHeadView = fraLayoutHeadView;
    this.imageBackIcon = imageBackIcon;
    this.ivMenu = ivMenu;
    this.layoutMenu = layoutMenu;
    this.loadBarLayout = loadBarLayout;
    this.relLayoutBase = relLayoutBase;
    this.titleBarLine = titleBarLine;
    this.tvBaseBack = tvBaseBack;
    this.tvMenu = tvMenu;
    this.tvTabTitle = tvTabTitle;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for LayoutParams; the attach happens in addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For a layout missing both tv_menu and view_status, binding stops at tv_menu because the
    // checks follow field order, and the message names only that id.
    missingId: {
      id = R.id.backgroud_view;
      FrameLayout backgroudView = ViewBindings.findChildViewById(rootView, id);
      if (backgroudView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.fraLayoutContent;
      FrameLayout fraLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (fraLayoutContent == null) {
        break missingId;
      }

      id = R.id.fraLayoutHeadView;
      RelativeLayout fraLayoutHeadView = ViewBindings.findChildViewById(rootView, id);
      if (fraLayoutHeadView == null) {
        break missingId;
      }

      id = R.id.image_back_icon;
      ImageView imageBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageBackIcon == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      LinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.load_bar_layout;
      ProgressBarLayout loadBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadBarLayout == null) {
        break missingId;
      }

      // The root is taken by cast, not searched for: findChildViewById looks only below the root,
      // so an id on the root itself would never be found there.
      RelativeLayout relLayoutBase = (RelativeLayout) rootView;

      id = R.id.title_bar_line;
      TextView titleBarLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLine == null) {
        break missingId;
      }

      id = R.id.tv_base_back;
      RelativeLayout tvBaseBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseBack == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new ActivityBaseBinding((RelativeLayout) rootView, backgroudView, emptyLayout,
          errorLayout, fraLayoutContent, fraLayoutHeadView, imageBackIcon, ivMenu, layoutMenu,
          loadBarLayout, relLayoutBase, titleBarLine, tvBaseBack, tvMenu, tvTabTitle, viewStatus);
    }
    // getResourceName gives the full resource name of the failed id; the message is the fixed
    // prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
