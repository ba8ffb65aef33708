/*
 * Connects MyFragment's annotated fields and click handler to views in the inflated layout. The
 * constructor looks up each required view, assigns the six view fields on the target, and attaches
 * a debouncing click listener to each of the twelve clickable views, all forwarding to the single
 * onClick. References to those clickable views are kept so unbind can remove their listeners.
 * unbind must be called once, after the fragment's view is finished with: it clears the target's
 * fields and all listeners, and a second call throws.
 */
package com.telvonex.android.tjmhjygd.app.main.main.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.wigget.roundimageview.CircleImageView;
import com.prirevio.framework.refreshview.MaterialRefreshLayout;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, and that null marks the bindings as cleared.
   */
  private MyFragment target;

  /**
   * Each clickable view is kept only so unbind can detach its listener and drop the reference.
   */
  private View rlInfoView;
  private View mineDrawerCodeView;
  private View llApplicationOrderView;
  private View llServiceOrderView;
  private View llHardcoreOrderView;
  private View llShoppingCartView;
  private View llInfoView;
  private View llAddressView;
  private View llCompanyView;
  private View llCommodityCollectionView;
  private View llAboutUsView;
  private View llSettingView;

  /**
   * source is the fragment's root view; a view missing from it, or of the wrong type, fails at
   * Utils.findRequired… with a message that names the field or the method.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Field assignments come before the listeners, so all six view fields are set before any click
    // can reach onClick.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civHead, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    target.tvAboutVersion = Utils.findRequiredViewAsType(source, R.id.tvAboutVersion, "field 'tvAboutVersion'", TextView.class);
    target.mrlRefresh = Utils.findRequiredViewAsType(source, R.id.mrlRefresh, "field 'mrlRefresh'", MaterialRefreshLayout.class);
    // Clickable views are looked up without a type cast, since only setOnClickListener is needed.
    view = Utils.findRequiredView(source, R.id.rlInfo, "method 'onClick'");
    rlInfoView = view;
    // DebouncingOnClickListener calls doClick, which hands the tapped view to onClick so its
    // switch can branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_drawer_code, "method 'onClick'");
    mineDrawerCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llApplicationOrder, "method 'onClick'");
    llApplicationOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llServiceOrder, "method 'onClick'");
    llServiceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHardcoreOrder, "method 'onClick'");
    llHardcoreOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShoppingCart, "method 'onClick'");
    llShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInfo, "method 'onClick'");
    llInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddress, "method 'onClick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCompany, "method 'onClick'");
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCommodityCollection, "method 'onClick'");
    llCommodityCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAboutUs, "method 'onClick'");
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSetting, "method 'onClick'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A null target means unbind has already run, so a second call fails at once and does not
    // touch views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a later call hits the check above.
    this.target = null;

    // Nulling the view fields is what MyFragment's dealNetError and setUserVisibleHint rely on
    // when they test mrlRefresh and tvName.
    target.civHead = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvCompany = null;
    target.tvAboutVersion = null;
    target.mrlRefresh = null;

    // Each listener is removed before its reference is dropped, so the views no longer point at
    // this binding or at the fragment through it.
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    mineDrawerCodeView.setOnClickListener(null);
    mineDrawerCodeView = null;
    llApplicationOrderView.setOnClickListener(null);
    llApplicationOrderView = null;
    llServiceOrderView.setOnClickListener(null);
    llServiceOrderView = null;
    llHardcoreOrderView.setOnClickListener(null);
    llHardcoreOrderView = null;
    llShoppingCartView.setOnClickListener(null);
    llShoppingCartView = null;
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    llCommodityCollectionView.setOnClickListener(null);
    llCommodityCollectionView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
  }
}
