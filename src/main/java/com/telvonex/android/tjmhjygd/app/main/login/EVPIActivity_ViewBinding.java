/*
 * Wires EVPIActivity's views and click handling by looking each one up under a root view, and
 * undoes that wiring on unbind. The constructor fills the activity's five bound view fields. It
 * also routes five clickable views to onViewOnClick and keeps each of those views so unbind can
 * detach its listener. unbind clears both the fields and the listeners, and it can run only once
 * per binding.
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

public class EVPIActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null value is what makes a second unbind call throw.
   */
  private EVPIActivity target;

  private View layAvatarView;

  private View chooseGenderView;

  private View chooseBirthdayView;

  private View confirmView;

  private View loginOutView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs.
   */
  public EVPIActivity_ViewBinding(EVPIActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EVPIActivity_ViewBinding(final EVPIActivity target, View source) {
    this.target = target;

    View view;
    // The avatar row is both a bound field and a click source, so a single lookup serves both
    // purposes.
    view = Utils.findRequiredView(source, R.id.layout_perfect_info_avatar, "field 'mLayAvatar' and method 'onViewOnClick'");
    target.mLayAvatar = Utils.castView(view, R.id.layout_perfect_info_avatar, "field 'mLayAvatar'", LinearLayout.class);
    layAvatarView = view;
    // The debouncing listener drops a click that arrives in quick succession after another, so a
    // fast double tap yields one onViewOnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewOnClick(v);
      }
    });
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.perfect_info_avatar, "field 'mUserAvatar'", RoundImageView.class);
    target.mNameInput = Utils.findRequiredViewAsType(source, R.id.perfect_info_name_input, "field 'mNameInput'", EditText.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.perfect_info_gender, "field 'mGender'", TextView.class);
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.perfect_info_birthday, "field 'mBirthday'", TextView.class);
    // This view and the next three are click sources only. They are stored in fields solely so
    // unbind can later remove their listeners.
    view = Utils.findRequiredView(source, R.id.perfect_info_choose_gender, "method 'onViewOnClick'");
    chooseGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_info_choose_birthday, "method 'onViewOnClick'");
    chooseBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_info_confirm, "method 'onViewOnClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_info_login_out, "method 'onViewOnClick'");
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewOnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EVPIActivity target = this.target;
    // Because target is cleared before anything else, a repeated unbind fails at once instead of
    // working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayAvatar = null;
    target.mUserAvatar = null;
    target.mNameInput = null;
    target.mGender = null;
    target.mBirthday = null;

    // Each listener is removed because the anonymous listener holds a reference to the activity.
    // Removing it lets the view stop keeping the activity alive.
    layAvatarView.setOnClickListener(null);
    layAvatarView = null;
    chooseGenderView.setOnClickListener(null);
    chooseGenderView = null;
    chooseBirthdayView.setOnClickListener(null);
    chooseBirthdayView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
