/*
 * Wires the two buttons of ScanLoginActivity to its onViewOnClick handler and undoes that wiring
 * on unbind. Both listeners route to the same method, which tells the buttons apart by view id.
 * unbind may run only once, and after it the binding holds no references to the activity or its
 * views.
 */
package com.telvonex.android.tjmhjygd.app.main.scan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonex.android.tjmhjygd.R;

/**
 * PC扫码登录
 */
public class ScanLoginActivity_ViewBinding implements Unbinder {
  private ScanLoginActivity target;

  private View scanLoginToPcView;
  private View scanLoginToCancelView;

  public ScanLoginActivity_ViewBinding(ScanLoginActivity target) {
    // With no root given, the activity window's decor view is searched, so both buttons must
    // already be in the content view.
    this(target, target.getWindow().getDecorView());
  }

  public ScanLoginActivity_ViewBinding(final ScanLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the handler in that
    // error.
    view = Utils.findRequiredView(source, R.id.scan_login_to_pc, "method 'onViewOnClick'");
    scanLoginToPcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_login_to_cancel, "method 'onViewOnClick'");
    scanLoginToCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanLoginActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    scanLoginToPcView.setOnClickListener(null);
    scanLoginToPcView = null;
    scanLoginToCancelView.setOnClickListener(null);
    scanLoginToCancelView = null;
  }
}
