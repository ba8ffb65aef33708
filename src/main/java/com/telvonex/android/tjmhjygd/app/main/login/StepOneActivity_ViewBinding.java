/*
 * Binds StepOneActivity's fields to views under a root view and sends clicks on the back control,
 * the get-code button and the next button to onViewOnClick. Lookups are required, so a missing id
 * or a wrong view type fails during binding. Clicks pass through ButterKnife's
 * DebouncingOnClickListener, which drops taps that come too fast. unbind nulls the fields and
 * removes the listeners, and may run only once.
 */
package com.telvonex.android.tjmhjygd.app.main.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.wigget.CustomCodeView;

public class StepOneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks these bindings as cleared.
   */
  private StepOneActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View prevClickView;
  private View getCodeClickView;
  private View nextClickView;

  public StepOneActivity_ViewBinding(StepOneActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  public StepOneActivity_ViewBinding(final StepOneActivity target, View source) {
    this.target = target;

    View view;
    // Here the back control is also a field, unlike in PwdSetActivity's binding.
    view = Utils.findRequiredView(source, R.id.step_one_perv, "field 'mLayPerv' and method 'onViewOnClick'");
    target.mLayPerv = Utils.castView(view, R.id.step_one_perv, "field 'mLayPerv'", LinearLayout.class);
    prevClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.step_one_model, "field 'mTitle'", TextView.class);
    target.mCustomCodeView = Utils.findRequiredViewAsType(source, R.id.step_one_customCodeView, "field 'mCustomCodeView'", CustomCodeView.class);
    view = Utils.findRequiredView(source, R.id.step_one_get_code, "field 'mTvGetCode' and method 'onViewOnClick'");
    target.mTvGetCode = Utils.castView(view, R.id.step_one_get_code, "field 'mTvGetCode'", TextView.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.step_one_next, "field 'mTvNext' and method 'onViewOnClick'");
    target.mTvNext = Utils.castView(view, R.id.step_one_next, "field 'mTvNext'", TextView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StepOneActivity target = this.target;
    // A repeated unbind fails instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayPerv = null;
    target.mTitle = null;
    target.mCustomCodeView = null;
    target.mTvGetCode = null;
    target.mTvNext = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    prevClickView.setOnClickListener(null);
    prevClickView = null;
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
