/*
 * Wraps an inflated fragment_modify_pwd_second tree with typed access to the two password fields,
 * their two show checkboxes and the complete button. Both inflate overloads lead to bind, which
 * looks up the five ids one after another and throws for the first one missing, so a binding
 * always has every field set.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;

/**
 * Binding for R.layout.fragment_modify_pwd_second. The included error tip has no id of its own
 * here, so it gets no field and is found by R.id.include_error_tip.
 */
public final class FragmentModifyPwdSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stepTwoComplete;

  /**
   * The first password entry; stepTwoPwdShow is its matching show checkbox.
   */
  @NonNull
  public final EditText stepTwoInputPwd;

  /**
   * The repeated password entry; stepTwoPwdAgainShow is its matching show checkbox.
   */
  @NonNull
  public final EditText stepTwoInputPwdAgain;

  @NonNull
  public final CheckBox stepTwoPwdAgainShow;

  @NonNull
  public final CheckBox stepTwoPwdShow;

  private FragmentModifyPwdSecondBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stepTwoComplete, @NonNull EditText stepTwoInputPwd,
      @NonNull EditText stepTwoInputPwdAgain, @NonNull CheckBox stepTwoPwdAgainShow,
      @NonNull CheckBox stepTwoPwdShow) {
    this.rootView = rootView;
    this.stepTwoComplete = stepTwoComplete;
    this.stepTwoInputPwd = stepTwoInputPwd;
    this.stepTwoInputPwdAgain = stepTwoInputPwdAgain;
    this.stepTwoPwdAgainShow = stepTwoPwdAgainShow;
    this.stepTwoPwdShow = stepTwoPwdShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyPwdSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyPwdSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; the flag below does that, and setting it to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_modify_pwd_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyPwdSecondBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the view that failed.
    missingId: {
      // Order of checks: complete, first input, second input, second show box, first show box; the
      // first missing view in this order is the one reported.
      id = R.id.step_two_complete;
      TextView stepTwoComplete = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoComplete == null) {
        break missingId;
      }

      id = R.id.step_two_input_pwd;
      EditText stepTwoInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoInputPwd == null) {
        break missingId;
      }

      id = R.id.step_two_input_pwd_again;
      EditText stepTwoInputPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoInputPwdAgain == null) {
        break missingId;
      }

      id = R.id.step_two_pwd_again_show;
      CheckBox stepTwoPwdAgainShow = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoPwdAgainShow == null) {
        break missingId;
      }

      id = R.id.step_two_pwd_show;
      CheckBox stepTwoPwdShow = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoPwdShow == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new FragmentModifyPwdSecondBinding((LinearLayout) rootView, stepTwoComplete,
          stepTwoInputPwd, stepTwoInputPwdAgain, stepTwoPwdAgainShow, stepTwoPwdShow);
    }
    // Maps the failed numeric id back to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
