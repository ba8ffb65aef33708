/*
 * Binds the editor screen's label and two grids to the activity's fields, looking each one up by
 * id in the given view, or in the window's decor view when none is given. findRequiredViewAsType
 * throws if a view is missing or has the wrong type. unbind clears the three fields and throws if
 * called a second time.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.wigget.NoScrollRecycleView;

public class AppEditorActivity_ViewBinding implements Unbinder {
  private AppEditorActivity target;

  public AppEditorActivity_ViewBinding(AppEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppEditorActivity_ViewBinding(AppEditorActivity target, View source) {
    this.target = target;

    target.mLabel = Utils.findRequiredViewAsType(source, R.id.editor_app_used_label, "field 'mLabel'", TextView.class);
    target.mUsedRecycleView = Utils.findRequiredViewAsType(source, R.id.editor_app_used_recycler_view, "field 'mUsedRecycleView'", NoScrollRecycleView.class);
    target.mAllRecycleView = Utils.findRequiredViewAsType(source, R.id.editor_app_all_recycler_view, "field 'mAllRecycleView'", NoScrollRecycleView.class);
  }

  @Override
  public void unbind() {
    AppEditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a second unbind call fails at the
    // check above.
    this.target = null;

    target.mLabel = null;
    target.mUsedRecycleView = null;
    target.mAllRecycleView = null;
  }
}
