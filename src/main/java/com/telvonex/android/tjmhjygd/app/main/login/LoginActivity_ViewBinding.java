/*
 * Connects LoginActivity's view fields and click handler to the inflated layout. The constructor
 * looks up each required view by id and casts it into the matching activity field. It gives the
 * seven clickable views a DebouncingOnClickListener that forwards to onViewOnClick, and it keeps
 * each of those views so unbind can detach them. unbind clears every field and listener and may
 * run only once per binding.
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
import com.telvonex.android.tjmhjygd.wigget.RoundImageView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These references are held only so unbind can remove the listeners; the agreement and privacy
   * views have no activity field, so these are their only references here.
   */
  private View layAreaView;

  private View getImageCodeView;

  private View getCodeView;

  private View toLoginView;

  private View loginModeView;

  private View agreementView;

  private View privacyView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for every view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.mLayPhone = Utils.findRequiredViewAsType(source, R.id.login_layout_phone, "field 'mLayPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_layout_phone_area, "field 'mLayArea' and method 'onViewOnClick'");
    target.mLayArea = Utils.castView(view, R.id.login_layout_phone_area, "field 'mLayArea'", LinearLayout.class);
    layAreaView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a quick double tap reaches onViewOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.login_phone_area, "field 'mTvArea'", TextView.class);
    target.mInputPhone = Utils.findRequiredViewAsType(source, R.id.login_phone_input, "field 'mInputPhone'", EditText.class);
    target.loginImageCodeLayout = Utils.findRequiredViewAsType(source, R.id.login_image_code_layout, "field 'loginImageCodeLayout'", LinearLayout.class);
    target.mLayImageCode = Utils.findRequiredViewAsType(source, R.id.login_layout_image_code, "field 'mLayImageCode'", LinearLayout.class);
    target.mInputImageCode = Utils.findRequiredViewAsType(source, R.id.login_image_code_input, "field 'mInputImageCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_get_image_code, "field 'mGetImageCode' and method 'onViewOnClick'");
    target.mGetImageCode = Utils.castView(view, R.id.login_get_image_code, "field 'mGetImageCode'", RoundImageView.class);
    getImageCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    target.mLayCode = Utils.findRequiredViewAsType(source, R.id.login_layout_code, "field 'mLayCode'", LinearLayout.class);
    target.mInputCode = Utils.findRequiredViewAsType(source, R.id.login_code_input, "field 'mInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_get_code, "field 'mTvGetCode' and method 'onViewOnClick'");
    target.mTvGetCode = Utils.castView(view, R.id.login_get_code, "field 'mTvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_to_login, "field 'mToLogin' and method 'onViewOnClick'");
    target.mToLogin = Utils.castView(view, R.id.login_to_login, "field 'mToLogin'", TextView.class);
    toLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_other_mode, "field 'mLayLoginMode' and method 'onViewOnClick'");
    target.mLayLoginMode = Utils.castView(view, R.id.login_other_mode, "field 'mLayLoginMode'", LinearLayout.class);
    loginModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    target.mAgreeBox = Utils.findRequiredViewAsType(source, R.id.check_box_agree, "field 'mAgreeBox'", CheckBox.class);
    // The agreement and privacy texts have no field in the activity, so only their click is wired.
    view = Utils.findRequiredView(source, R.id.txt_user_agreement, "method 'onViewOnClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user_privacy, "method 'onViewOnClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means code in the activity that runs after unbind sees null instead of
    // views from the old layout.
    target.mLayPhone = null;
    target.mLayArea = null;
    target.mTvArea = null;
    target.mInputPhone = null;
    target.loginImageCodeLayout = null;
    target.mLayImageCode = null;
    target.mInputImageCode = null;
    target.mGetImageCode = null;
    target.mLayCode = null;
    target.mInputCode = null;
    target.mTvGetCode = null;
    target.mToLogin = null;
    target.mLayLoginMode = null;
    target.mAgreeBox = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    layAreaView.setOnClickListener(null);
    layAreaView = null;
    getImageCodeView.setOnClickListener(null);
    getImageCodeView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    toLoginView.setOnClickListener(null);
    toLoginView = null;
    loginModeView.setOnClickListener(null);
    loginModeView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
