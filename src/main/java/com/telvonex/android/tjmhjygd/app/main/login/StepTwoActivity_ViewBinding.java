/*
 * Binds the views of StepTwoActivity to its fields and sends clicks on the back and complete views
 * to onViewOnClick; unbind undoes all of it. Each view is looked up by id in the source root and
 * cast to the field's type. A missing view or a view of the wrong type makes the lookup fail with
 * an exception.
 */
package com.telvonex.android.tjmhjygd.app.main.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonex.android.tjmhjygd.R;

public class StepTwoActivity_ViewBinding implements Unbinder {
  private StepTwoActivity target;

  /**
   * These are kept so unbind can remove the click listeners set here.
   */
  private View pervView;

  private View completeView;

  public StepTwoActivity_ViewBinding(StepTwoActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public StepTwoActivity_ViewBinding(final StepTwoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.step_two_perv, "field 'mLayPerv' and method 'onViewOnClick'");
    target.mLayPerv = Utils.castView(view, R.id.step_two_perv, "field 'mLayPerv'", LinearLayout.class);
    pervView = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // fast double tap calls onViewOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewOnClick(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.step_two_model, "field 'mTitle'", TextView.class);
    target.mLayPwdInput = Utils.findRequiredViewAsType(source, R.id.step_two_layout_input_pwd, "field 'mLayPwdInput'", LinearLayout.class);
    target.mPwdInput = Utils.findRequiredViewAsType(source, R.id.step_two_input_pwd, "field 'mPwdInput'", EditText.class);
    target.mPwdShow = Utils.findRequiredViewAsType(source, R.id.step_two_pwd_show, "field 'mPwdShow'", CheckBox.class);
    target.mLayPwdInputAgain = Utils.findRequiredViewAsType(source, R.id.step_two_layout_input_pwd_again, "field 'mLayPwdInputAgain'", LinearLayout.class);
    target.mPwdInputAgain = Utils.findRequiredViewAsType(source, R.id.step_two_input_pwd_again, "field 'mPwdInputAgain'", EditText.class);
    target.mPwdAgainShow = Utils.findRequiredViewAsType(source, R.id.step_two_pwd_again_show, "field 'mPwdAgainShow'", CheckBox.class);
    // The same view is stored both as the activity field and in completeView, so its listener can
    // be removed later.
    view = Utils.findRequiredView(source, R.id.step_two_complete, "field 'mTvComplete' and method 'onViewOnClick'");
    target.mTvComplete = Utils.castView(view, R.id.step_two_complete, "field 'mTvComplete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewOnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StepTwoActivity target = this.target;
    // A second unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayPerv = null;
    target.mTitle = null;
    target.mLayPwdInput = null;
    target.mPwdInput = null;
    target.mPwdShow = null;
    target.mLayPwdInputAgain = null;
    target.mPwdInputAgain = null;
    target.mPwdAgainShow = null;
    target.mTvComplete = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    pervView.setOnClickListener(null);
    pervView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
