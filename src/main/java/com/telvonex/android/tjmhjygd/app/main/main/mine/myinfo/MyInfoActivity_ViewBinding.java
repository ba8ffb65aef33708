/*
 * Connects MyInfoActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view under the root and stores the five display views on the
 * activity. It routes clicks from the five row containers to the activity's onClick through
 * debounced listeners. unbind reverses this: it drops the activity reference, nulls the activity
 * fields and removes the row listeners, and it may run only once.
 */
package com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.wigget.roundimageview.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private MyInfoActivity target;

  /**
   * Row views are kept so unbind can detach their listeners.
   */
  private View llHead;

  private View llName;

  private View llSex;

  private View llBirth;

  private View llPhone;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Without an explicit root, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if an id is absent or the view has the wrong type, and
    // the quoted description names the field in the error.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civHead, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tvBirth, "field 'tvBirth'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llHead, "method 'onClick'");
    llHead = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before the main thread
    // re-enables it, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llName, "method 'onClick'");
    llName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSex, "method 'onClick'");
    llSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBirth, "method 'onClick'");
    llBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPhone, "method 'onClick'");
    llPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvBirth = null;
    target.tvPhone = null;

    // Removing the listeners stops the row views from holding the activity through the anonymous
    // click handlers.
    llHead.setOnClickListener(null);
    llHead = null;
    llName.setOnClickListener(null);
    llName = null;
    llSex.setOnClickListener(null);
    llSex = null;
    llBirth.setOnClickListener(null);
    llBirth = null;
    llPhone.setOnClickListener(null);
    llPhone = null;
  }
}
