/*
 * Connects MainActivity's view fields to its layout and sends taps on the four bottom-tab
 * containers to onViewOnClick. The constructor looks up each id under the given root view, casts
 * it and stores it on the activity. The four tab containers also get a debounced click listener,
 * and this object keeps a reference to each of them. unbind may run only once: it nulls every view
 * field on the activity, then removes the four listeners through the kept references.
 */
package com.telvonex.android.tjmhjygd.app.main.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonex.android.tjmhjygd.R;
import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here is how a second unbind call is
   * detected.
   */
  private MainActivity target;

  private View llHomeView;

  private View llWorkSpaceView;

  private View llMessageView;

  private View llMineView;

  /**
   * Searches from the window's decor view, so every id below must exist somewhere in the
   * activity's current content.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if the id is missing or the view is of
   * another class. A layout change that drops or retypes one of these views therefore breaks this
   * constructor.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", ImageView.class);
    target.ivWorkSpace = Utils.findRequiredViewAsType(source, R.id.ivWorkSpace, "field 'ivWorkSpace'", ImageView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.ivMine, "field 'ivMine'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextView.class);
    target.tvWorkSpace = Utils.findRequiredViewAsType(source, R.id.tvWorkSpace, "field 'tvWorkSpace'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tvMine, "field 'tvMine'", TextView.class);
    // Each tab container is fetched untyped first, so the same view can be cast into the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.llHome, "field 'llHome' and method 'onViewOnClick'");
    target.llHome = Utils.castView(view, R.id.llHome, "field 'llHome'", LinearLayout.class);
    // Kept here, apart from the activity's field, because unbind nulls the activity fields before
    // it removes the listeners.
    llHomeView = view;
    // All four tabs share onViewOnClick, which receives the clicked view and must tell the tabs
    // apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWorkSpace, "field 'llWorkSpace' and method 'onViewOnClick'");
    target.llWorkSpace = Utils.castView(view, R.id.llWorkSpace, "field 'llWorkSpace'", LinearLayout.class);
    llWorkSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMessage, "field 'llMessage' and method 'onViewOnClick'");
    target.llMessage = Utils.castView(view, R.id.llMessage, "field 'llMessage'", LinearLayout.class);
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMine, "field 'llMine' and method 'onViewOnClick'");
    target.llMine = Utils.castView(view, R.id.llMine, "field 'llMine'", LinearLayout.class);
    llMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewOnClick(clicked);
      }
    });
    // The layout ids here differ from the field names. Search the layout for viewpager,
    // home_drawer_layout and nav_view, not for the field names.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager2.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.home_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    // Reads target and clears it before anything else, so a repeat call throws instead of touching
    // the activity again.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.ivWorkSpace = null;
    target.ivMessage = null;
    target.ivMine = null;
    target.tvHome = null;
    target.tvWorkSpace = null;
    target.tvMessage = null;
    target.tvMine = null;
    target.llHome = null;
    target.llWorkSpace = null;
    target.llMessage = null;
    target.llMine = null;
    target.viewPager = null;
    target.mDrawerLayout = null;
    target.mNavigationView = null;

    // Removing each listener releases the activity, which the anonymous listener holds through
    // target.
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llWorkSpaceView.setOnClickListener(null);
    llWorkSpaceView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
  }
}
