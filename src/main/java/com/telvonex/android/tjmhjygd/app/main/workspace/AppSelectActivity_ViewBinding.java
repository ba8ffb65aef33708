/*
 * Binds the select screen's RecyclerView field by id, looking it up in the given view or in the
 * window's decor view. unbind clears that field and throws if it is called twice.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvonex.android.tjmhjygd.R;

public class AppSelectActivity_ViewBinding implements Unbinder {
  private AppSelectActivity target;

  public AppSelectActivity_ViewBinding(AppSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppSelectActivity_ViewBinding(AppSelectActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_app_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first so that a repeated unbind fails at the check above.
    this.target = null;

    target.mRecyclerView = null;
  }
}
