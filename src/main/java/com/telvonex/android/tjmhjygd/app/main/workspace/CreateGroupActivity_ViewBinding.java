/*
 * Binds CreateGroupActivity's three view fields to views found by id under a root view. It also
 * sends clicks on the name row and the save button to the activity's onViewOnClick. The
 * constructors are meant to run once the activity's content is in place, and unbind reverses every
 * assignment.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonex.android.tjmhjygd.R;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  private CreateGroupActivity target;

  /**
   * Held only so that unbind can detach the click listener. The same applies to the save view
   * below.
   */
  private View createGroupNameLayoutView;

  private View groupNameSaveView;

  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under the root. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.create_group_name_layout, "field 'mLayoutGroupName' and method 'onViewOnClick'");
    target.mLayoutGroupName = Utils.castView(view, R.id.create_group_name_layout, "field 'mLayoutGroupName'", LinearLayout.class);
    createGroupNameLayoutView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap on save sends one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    target.mGroupNameInput = Utils.findRequiredViewAsType(source, R.id.group_name_input, "field 'mGroupNameInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.group_name_save, "field 'mTvSave' and method 'onViewOnClick'");
    target.mTvSave = Utils.castView(view, R.id.group_name_save, "field 'mTvSave'", TextView.class);
    groupNameSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateGroupActivity target = this.target;
    // target is cleared before anything else, so a second unbind always fails here instead of
    // acting on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutGroupName = null;
    target.mGroupNameInput = null;
    target.mTvSave = null;

    // Removing the listeners lets the views stop referring to the activity through the anonymous
    // listeners, which capture target.
    createGroupNameLayoutView.setOnClickListener(null);
    createGroupNameLayoutView = null;
    groupNameSaveView.setOnClickListener(null);
    groupNameSaveView = null;
  }
}
