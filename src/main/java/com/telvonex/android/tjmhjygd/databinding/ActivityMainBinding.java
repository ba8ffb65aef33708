/*
 * Inflates or wraps the activity_main layout and keeps its FrameLayout root plus sixteen child
 * views (a drawer, a navigation view, a ViewPager2 and a tab strip of images, texts and rows) as
 * final fields, so callers reach them without repeated lookups. Both inflate overloads lead into
 * bind, which looks up every child by ID and passes them all to the private constructor in one
 * call. The constructor runs only after every lookup has succeeded, so a returned binding never
 * holds a null view. The object holds no other state and never changes after construction.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvonex.android.tjmhjygd.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DrawerLayout homeDrawerLayout;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivWorkSpace;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llWorkSpace;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvWorkSpace;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so instances come only from bind, after every argument has been found. The parameters
   * follow the field order, so adding a view means changing this signature, the field list and the
   * one call in bind together.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull DrawerLayout homeDrawerLayout, @NonNull ImageView ivHome,
      @NonNull ImageView ivMessage, @NonNull ImageView ivMine, @NonNull ImageView ivWorkSpace,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llMessage, @NonNull LinearLayout llMine,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llWorkSpace,
      @NonNull NavigationView navView, @NonNull TextView tvHome, @NonNull TextView tvMessage,
      @NonNull TextView tvMine, @NonNull TextView tvWorkSpace, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.homeDrawerLayout = homeDrawerLayout;
    this.ivHome = ivHome;
    this.ivMessage = ivMessage;
    this.ivMine = ivMine;
    this.ivWorkSpace = ivWorkSpace;
    this.llHome = llHome;
    this.llMessage = llMessage;
    this.llMine = llMine;
    this.llTab = llTab;
    this.llWorkSpace = llWorkSpace;
    this.navView = navView;
    this.tvHome = tvHome;
    this.tvMessage = tvMessage;
    this.tvMine = tvMine;
    this.tvWorkSpace = tvWorkSpace;
    this.viewpager = viewpager;
  }

  /**
   * Returns the view that bind received, not a wrapper. After inflate(inflater, parent, true) this
   * is the child added to parent, not parent itself.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because with true LayoutInflater returns the parent instead
    // of the layout root, and bind would then search and cast the wrong view. The parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // The root is attached by hand afterwards, so bind still receives the layout root. When
    // attachToParent is true, parent is dereferenced here and must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // The order of the checks decides what is reported. If both ivMine and tvHome are absent, only
    // ivMine's ID is named, because its check runs first and the break skips the rest.
    missingId: {
      id = R.id.home_drawer_layout;
      // findChildViewById returns null when nothing under rootView has this ID, and that null is
      // the only signal acted on. The result is assigned straight to a DrawerLayout variable, so a
      // view of another class with this ID would raise ClassCastException rather than the
      // missing-view error.
      DrawerLayout homeDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeDrawerLayout == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivMine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ivWorkSpace;
      ImageView ivWorkSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkSpace == null) {
        break missingId;
      }

      id = R.id.llHome;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llMine;
      LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.llWorkSpace;
      LinearLayout llWorkSpace = ViewBindings.findChildViewById(rootView, id);
      if (llWorkSpace == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tvWorkSpace;
      TextView tvWorkSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkSpace == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root class fails here
      // even after every child was found.
      return new ActivityMainBinding((FrameLayout) rootView, homeDrawerLayout, ivHome, ivMessage,
          ivMine, ivWorkSpace, llHome, llMessage, llMine, llTab, llWorkSpace, navView, tvHome,
          tvMessage, tvMine, tvWorkSpace, viewpager);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a package:id/name
    // string, so a missing ivHome yields a message ending in id/ivHome.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads, which therefore also throw for an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
