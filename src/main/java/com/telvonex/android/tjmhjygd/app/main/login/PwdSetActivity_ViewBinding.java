/*
 * Binds PwdSetActivity's annotated fields to views under a root view and sends clicks on the
 * get-code button, the captcha image and the back control to onViewOnClick. Every lookup is
 * required, so a missing id or a wrong view type fails while binding. Each click goes through
 * ButterKnife's DebouncingOnClickListener, which ignores taps that come too quickly after the last
 * one. unbind reverses all of this once.
 */
package com.telvonex.android.tjmhjygd.app.main.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.wigget.RoundImageView;

public class PwdSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks these bindings as cleared.
   */
  private PwdSetActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View getCodeClickView;
  private View imageCodeClickView;
  private View prevClickView;

  public PwdSetActivity_ViewBinding(PwdSetActivity target) {
    // When no root is given, the window's decor view is used, so ids are searched in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PwdSetActivity_ViewBinding(final PwdSetActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.pwd_set_model, "field 'mTitle'", TextView.class);
    target.mLayPhone = Utils.findRequiredViewAsType(source, R.id.pwd_set_layout_phone, "field 'mLayPhone'", LinearLayout.class);
    target.mLayArea = Utils.findRequiredViewAsType(source, R.id.pwd_set_layout_phone_area, "field 'mLayArea'", LinearLayout.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.pwd_set_phone_area, "field 'mTvArea'", TextView.class);
    target.mInputPhone = Utils.findRequiredViewAsType(source, R.id.pwd_set_phone_input, "field 'mInputPhone'", EditText.class);
    target.mLayImageCode = Utils.findRequiredViewAsType(source, R.id.pwd_set_layout_image_code, "field 'mLayImageCode'", LinearLayout.class);
    target.mInputImageCode = Utils.findRequiredViewAsType(source, R.id.pwd_set_image_code_input, "field 'mInputImageCode'", EditText.class);
    // This view is both assigned to a field and made clickable, so one lookup serves both, and
    // castView checks its type.
    view = Utils.findRequiredView(source, R.id.pwd_set_to_get_code, "field 'mTvGetCode' and method 'onViewOnClick'");
    target.mTvGetCode = Utils.castView(view, R.id.pwd_set_to_get_code, "field 'mTvGetCode'", TextView.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_set_image_code, "field 'mImageCode' and method 'onViewOnClick'");
    target.mImageCode = Utils.castView(view, R.id.pwd_set_image_code, "field 'mImageCode'", RoundImageView.class);
    imageCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    // The back control is only clickable and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.pwd_set_perv, "method 'onViewOnClick'");
    prevClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PwdSetActivity target = this.target;
    // A second call fails instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLayPhone = null;
    target.mLayArea = null;
    target.mTvArea = null;
    target.mInputPhone = null;
    target.mLayImageCode = null;
    target.mInputImageCode = null;
    target.mTvGetCode = null;
    target.mImageCode = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    imageCodeClickView.setOnClickListener(null);
    imageCodeClickView = null;
    prevClickView.setOnClickListener(null);
    prevClickView = null;
  }
}
