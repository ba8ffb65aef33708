/*
 * Binds EditNameActivity's views by id into its fields and routes clicks on tvOprate to its
 * onClick through a DebouncingOnClickListener. unbind undoes this by nulling the fields and
 * detaching the listener. It may run only once, since a second call finds target null and throws.
 */
package com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo.editname;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonex.android.tjmhjygd.R;

public class EditNameActivity_ViewBinding implements Unbinder {

  private EditNameActivity target;

  private View tvOprateView;

  public EditNameActivity_ViewBinding(EditNameActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvOprate, "field 'tvOprate' and method 'onClick'");
    target.tvOprate = Utils.castView(view, R.id.tvOprate, "field 'tvOprate'", TextView.class);
    // Kept so that unbind can remove the click listener later.
    tvOprateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.llName = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvOprate = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    tvOprateView.setOnClickListener(null);
    this.tvOprateView = null;
  }
}
