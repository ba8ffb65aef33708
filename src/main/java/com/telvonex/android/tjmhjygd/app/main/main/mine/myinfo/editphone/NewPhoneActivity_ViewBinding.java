/*
 * Connects NewPhoneActivity's view fields to the views in a layout and routes their clicks. The
 * constructor looks each view up by id in source, casts it and stores it in the target. Six of the
 * views share one debouncing listener that calls target.onViewOnClick. Each clickable view is also
 * kept in a field here so unbind can remove its listener. unbind then clears every target field,
 * and it may run only once.
 */
package com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo.editphone;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.wigget.RoundImageView;

/**
 * Binds the views of NewPhoneActivity and wires its clicks; the two ids named by number are pinned
 * in src/main/numeric-ids.txt (llPhoneArea, llBack).
 */
public class NewPhoneActivity_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind; a null here means the bindings have already been released.
   */
  private NewPhoneActivity target;

  /**
   * These clickable views are kept only so unbind can detach their listeners; two are named by
   * their literal ids.
   */
  private View view2131362832;
  private View rivImageCodeView;
  private View tvGetCodeView;
  private View tvNextView;
  private View tvReLoginView;
  private View view2131362816;

  public NewPhoneActivity_ViewBinding(NewPhoneActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewPhoneActivity_ViewBinding(final NewPhoneActivity target, View source) {
    this.target = target;

    View view;
    // One listener instance serves every clickable view, so onViewOnClick receives the clicked
    // view and has to tell the views apart itself.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewOnClick(v);
      }
    };
    // The findRequired calls throw when the id is missing from source, and the description string
    // names the field in that error.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    // The id is given as a literal; the view found is cast to LinearLayout and becomes llBack.
    view = Utils.findRequiredView(source, 2131362816, "field 'llBack' and method 'onViewOnClick'");
    target.llBack = Utils.castView(view, 2131362816, "field 'llBack'", LinearLayout.class);
    view2131362816 = view;
    view.setOnClickListener(click);
    // The view with id tvReLogin is stored in target.tvBack and kept here as tvReLoginView.
    view = Utils.findRequiredView(source, R.id.tvReLogin, "field 'tvBack' and method 'onViewOnClick'");
    target.tvBack = Utils.castView(view, R.id.tvReLogin, "field 'tvBack'", TextView.class);
    tvReLoginView = view;
    view.setOnClickListener(click);
    target.rlTip = Utils.findRequiredViewAsType(source, R.id.rlTip, "field 'rlTip'", RelativeLayout.class);
    target.tvPhoneArea = Utils.findRequiredViewAsType(source, R.id.tvPhoneArea, "field 'tvPhoneArea'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, 2131362832, "field 'llPhoneArea' and method 'onViewOnClick'");
    target.llPhoneArea = Utils.castView(view, 2131362832, "field 'llPhoneArea'", LinearLayout.class);
    view2131362832 = view;
    view.setOnClickListener(click);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    target.etImageCode = Utils.findRequiredViewAsType(source, R.id.etImageCode, "field 'etImageCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rivImageCode, "field 'rivImageCode' and method 'onViewOnClick'");
    target.rivImageCode = Utils.castView(view, R.id.rivImageCode, "field 'rivImageCode'", RoundImageView.class);
    rivImageCodeView = view;
    view.setOnClickListener(click);
    target.llImageCode = Utils.findRequiredViewAsType(source, R.id.llImageCode, "field 'llImageCode'", LinearLayout.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.etSmsCode, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewOnClick'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(click);
    target.llSmsCode = Utils.findRequiredViewAsType(source, R.id.llSmsCode, "field 'llSmsCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewOnClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    NewPhoneActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views.
    target.llContent = null;
    target.llBack = null;
    target.tvBack = null;
    target.rlTip = null;
    target.tvPhoneArea = null;
    target.etPhone = null;
    target.llPhoneArea = null;
    target.llPhone = null;
    target.etImageCode = null;
    target.rivImageCode = null;
    target.llImageCode = null;
    target.etSmsCode = null;
    target.tvGetCode = null;
    target.llSmsCode = null;
    target.tvNext = null;

    // The listeners are removed because the shared listener captures target, and without this the
    // views would keep the activity reachable.
    view2131362832.setOnClickListener(null);
    view2131362832 = null;
    rivImageCodeView.setOnClickListener(null);
    rivImageCodeView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvReLoginView.setOnClickListener(null);
    tvReLoginView = null;
    view2131362816.setOnClickListener(null);
    view2131362816 = null;
  }
}
