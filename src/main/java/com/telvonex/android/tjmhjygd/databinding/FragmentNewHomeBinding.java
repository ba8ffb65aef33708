/*
 * Gives typed access to the views of the fragment_new_home layout. The two inflate methods build
 * the view tree and hand its root to bind. bind looks up thirteen required children by ID in a
 * fixed order and only then calls the private constructor, so every instance is created through
 * bind and holds only non-null references. The root must be a SmartRefreshLayout, and it is stored
 * both as the private root and as the public refreshLayout field. If any lookup finds nothing,
 * bind throws a NullPointerException naming the first missing ID instead of returning a partial
 * binding.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.hl.uikit.UIKitCollapsingToolbarLayout;
import com.hl.uikit.image.UIKitRoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Every field is final and assigned once, so a binding keeps pointing at the views of the tree it
 * was bound to; binding a new tree needs a new instance.
 */
public final class FragmentNewHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as refreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final UIKitCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FragmentContainerView homeMiddleBannerFragmentContainer;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final Toolbar homeTitleLayout;

  @NonNull
  public final FragmentContainerView homeTodoFragmentContainer;

  @NonNull
  public final FragmentContainerView informationRecommendFragmentContainer;

  @NonNull
  public final ImageView ivHomeMenu;

  @NonNull
  public final UIKitRoundImageView ivLogo;

  @NonNull
  public final FragmentContainerView myBusinessFragmentContainer;

  @NonNull
  public final FragmentContainerView noticeFragmentContainer;

  @NonNull
  public final FragmentContainerView preferredSolutionFragmentContainer;

  /**
   * Not found by ID: bind takes it by casting the root, so it is identical to the value getRoot
   * returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Banner topBanner;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private FragmentNewHomeBinding(@NonNull SmartRefreshLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull UIKitCollapsingToolbarLayout collapsingToolbar,
      @NonNull FragmentContainerView homeMiddleBannerFragmentContainer,
      @NonNull TextView homeTitle, @NonNull Toolbar homeTitleLayout,
      @NonNull FragmentContainerView homeTodoFragmentContainer,
      @NonNull FragmentContainerView informationRecommendFragmentContainer,
      @NonNull ImageView ivHomeMenu, @NonNull UIKitRoundImageView ivLogo,
      @NonNull FragmentContainerView myBusinessFragmentContainer,
      @NonNull FragmentContainerView noticeFragmentContainer,
      @NonNull FragmentContainerView preferredSolutionFragmentContainer,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Banner topBanner) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.homeMiddleBannerFragmentContainer = homeMiddleBannerFragmentContainer;
    this.homeTitle = homeTitle;
    this.homeTitleLayout = homeTitleLayout;
    this.homeTodoFragmentContainer = homeTodoFragmentContainer;
    this.informationRecommendFragmentContainer = informationRecommendFragmentContainer;
    this.ivHomeMenu = ivHomeMenu;
    this.ivLogo = ivLogo;
    this.myBusinessFragmentContainer = myBusinessFragmentContainer;
    this.noticeFragmentContainer = noticeFragmentContainer;
    this.preferredSolutionFragmentContainer = preferredSolutionFragmentContainer;
    this.refreshLayout = refreshLayout;
    this.topBanner = topBanner;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Returns the root with its concrete SmartRefreshLayout type, narrowing the View return of the
    // ViewBinding interface so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no parent and the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, because with true LayoutInflater would return
    // the parent instead of the layout's own root, and bind would then search and cast the wrong
    // view; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent then throws a NullPointerException
      // here.
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required view is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw
    // below. Because the lookups run in this order, only the first missing view is reported: if
    // both home_title and top_banner are absent, the message names home_title.
    missingId: {
      id = R.id.appbar;
      // Returns null when no view under the root has this ID. The result's type comes from the
      // assignment, so a view of another class with the same ID fails with a ClassCastException
      // instead of the missing-view error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      UIKitCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.home_middle_banner_fragment_container;
      FragmentContainerView homeMiddleBannerFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeMiddleBannerFragmentContainer == null) {
        break missingId;
      }

      id = R.id.home_title;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.home_title_layout;
      Toolbar homeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleLayout == null) {
        break missingId;
      }

      id = R.id.home_todo_fragment_container;
      FragmentContainerView homeTodoFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeTodoFragmentContainer == null) {
        break missingId;
      }

      id = R.id.information_recommend_fragment_container;
      FragmentContainerView informationRecommendFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (informationRecommendFragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_home_menu;
      ImageView ivHomeMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMenu == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      UIKitRoundImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.my_business_fragment_container;
      FragmentContainerView myBusinessFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (myBusinessFragmentContainer == null) {
        break missingId;
      }

      id = R.id.notice_fragment_container;
      FragmentContainerView noticeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (noticeFragmentContainer == null) {
        break missingId;
      }

      id = R.id.preferred_solution_fragment_container;
      FragmentContainerView preferredSolutionFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (preferredSolutionFragmentContainer == null) {
        break missingId;
      }

      // Cast rather than looked up, with no null check: a root that is not a SmartRefreshLayout
      // throws ClassCastException here, before top_banner is checked.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.top_banner;
      Banner topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      // The root is passed once as rootView and again through refreshLayout, so getRoot() and
      // refreshLayout return the same object.
      return new FragmentNewHomeBinding((SmartRefreshLayout) rootView, appbar, collapsingToolbar,
          homeMiddleBannerFragmentContainer, homeTitle, homeTitleLayout,
          homeTodoFragmentContainer, informationRecommendFragmentContainer, ivHomeMenu, ivLogo,
          myBusinessFragmentContainer, noticeFragmentContainer,
          preferredSolutionFragmentContainer, refreshLayout, topBanner);
    }
    // Turns the numeric ID into its full resource name so the message names the view, for example
    // "com.telvonex.android.tjmhjygd:id/top_banner".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the guarantee that a returned binding has no null
    // field, so callers never get a partial object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
