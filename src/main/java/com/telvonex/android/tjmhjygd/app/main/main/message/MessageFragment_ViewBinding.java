/*
 * Binds MessageFragment's status-bar view and list from the fragment's root view. No click
 * listeners are set, so unbind only nulls the two fields.
 */
package com.telvonex.android.tjmhjygd.app.main.main.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvonex.android.tjmhjygd.R;
import com.prirevio.framework.view.refreshview.RefreshListView;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
  }

  @Override
  public void unbind() {
    // Throws on a second unbind, because target is cleared the first time.
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.rlvContent = null;
  }
}
