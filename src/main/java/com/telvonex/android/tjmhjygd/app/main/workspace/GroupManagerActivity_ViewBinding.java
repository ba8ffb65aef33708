/*
 * Binds GroupManagerActivity's five view fields by id under a root view. It also sends taps on the
 * group name row and the delete button to the activity's onViewOnClick, while the name label and
 * the two grids are bound without listeners. unbind nulls the fields and detaches both listeners,
 * and may be called only once.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonex.android.tjmhjygd.R;

public class GroupManagerActivity_ViewBinding implements Unbinder {
  private GroupManagerActivity target;

  /**
   * Kept, together with the delete view below, only so that unbind can remove their click
   * listeners. The other bound views need no such reference.
   */
  private View groupManagerNameLayoutView;

  private View groupManagerDeleteGroupView;

  public GroupManagerActivity_ViewBinding(GroupManagerActivity target) {
    // Resolves views under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupManagerActivity_ViewBinding(final GroupManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the given description if the id is absent, so a layout
    // missing any of the five ids fails at bind time and not later.
    view = Utils.findRequiredView(source, R.id.group_manager_name_layout, "field 'mLayoutGroupName' and method 'onViewOnClick'");
    target.mLayoutGroupName = Utils.castView(view, R.id.group_manager_name_layout, "field 'mLayoutGroupName'", LinearLayout.class);
    groupManagerNameLayoutView = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so a
    // fast double tap on delete opens one confirmation popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    // These three views are only read or filled by the activity, so they are bound without click
    // handling.
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.group_manager_name, "field 'mGroupName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.group_manager_app_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mDisableRecyclerView = Utils.findRequiredViewAsType(source, R.id.group_manager_app_disable_recycler_view, "field 'mDisableRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.group_manager_delete_group, "field 'mDelete' and method 'onViewOnClick'");
    target.mDelete = Utils.castView(view, R.id.group_manager_delete_group, "field 'mDelete'", TextView.class);
    groupManagerDeleteGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupManagerActivity target = this.target;
    // target is nulled first, so a repeated unbind always throws here rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutGroupName = null;
    target.mGroupName = null;
    target.mRecyclerView = null;
    target.mDisableRecyclerView = null;
    target.mDelete = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, which
    // capture the activity.
    groupManagerNameLayoutView.setOnClickListener(null);
    groupManagerNameLayoutView = null;
    groupManagerDeleteGroupView.setOnClickListener(null);
    groupManagerDeleteGroupView = null;
  }
}
