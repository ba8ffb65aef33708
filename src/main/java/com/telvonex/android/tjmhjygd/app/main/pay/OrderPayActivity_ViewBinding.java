/*
 * Fills the activity's four view fields from a root view and routes pay-button clicks to
 * onViewOnClick through a debouncing listener; unbind clears the fields and the listener again.
 */
package com.telvonex.android.tjmhjygd.app.main.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.wigget.NoScrollRecycleView;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View mToPayView;

  /**
   * Uses the window's decor view as the root to search for views.
   */
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    target.mSymbol = Utils.findRequiredViewAsType(source, R.id.order_pay_symbol, "field 'mSymbol'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.order_pay_price, "field 'mPrice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_pay_pay_mode_recycler_view, "field 'mRecyclerView'", NoScrollRecycleView.class);
    // The pay button is looked up once and kept as mToPayView, so unbind can detach its listener
    // without searching again.
    view = Utils.findRequiredView(source, R.id.order_pay_to_pay, "field 'mToPay' and method 'onViewOnClick'");
    target.mToPay = Utils.castView(view, R.id.order_pay_to_pay, "field 'mToPay'", TextView.class);
    mToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewOnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSymbol = null;
    target.mPrice = null;
    target.mRecyclerView = null;
    target.mToPay = null;

    mToPayView.setOnClickListener(null);
    mToPayView = null;
  }
}
