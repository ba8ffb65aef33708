/*
 * Connects JoinEnterpriseActivity's five view fields and its click handler to views found under a
 * root view, and clears them in unbind. A missing id or a wrong view type fails at bind time. The
 * join button's clicks reach onViewOnClick through a debouncing listener that filters rapid repeat
 * taps.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.wigget.RoundImageView;

public class JoinEnterpriseActivity_ViewBinding implements Unbinder {
  private JoinEnterpriseActivity target;

  /**
   * Held so unbind can remove the join button's listener.
   */
  private View view2131362750;

  public JoinEnterpriseActivity_ViewBinding(JoinEnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinEnterpriseActivity_ViewBinding(final JoinEnterpriseActivity target, View source) {
    this.target = target;

    View view;
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.join_enterprise_logo, "field 'mLogo'", RoundImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.join_enterprise_name, "field 'mName'", TextView.class);
    target.mLayoutNameInput = Utils.findRequiredViewAsType(source, R.id.join_enterprise_layout_name_input, "field 'mLayoutNameInput'", LinearLayout.class);
    target.mInputName = Utils.findRequiredViewAsType(source, R.id.join_enterprise_name_input, "field 'mInputName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.join_enterprise_to_join, "field 'mCommit' and method 'onViewOnClick'");
    target.mCommit = Utils.castView(view, R.id.join_enterprise_to_join, "field 'mCommit'", TextView.class);
    view2131362750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JoinEnterpriseActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogo = null;
    target.mName = null;
    target.mLayoutNameInput = null;
    target.mInputName = null;
    target.mCommit = null;

    // Removing the listener stops the released view from calling back into the finished activity.
    view2131362750.setOnClickListener(null);
    view2131362750 = null;
  }
}
