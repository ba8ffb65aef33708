/*
 * Binds the activity_app_editor layout, a LinearLayout root with two NoScrollRecycleView lists and
 * a TextView. inflate produces the root view and hands it to bind, which resolves each child by id
 * in field order and returns a holder whose fields never change after construction. A missing
 * child stops binding with a NullPointerException naming that id, so the layout and this class
 * must change together.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.wigget.NoScrollRecycleView;

public final class ActivityAppEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both lists use the NoScrollRecycleView type, so the layout must declare that class for these
   * ids or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NoScrollRecycleView editorAppAllRecyclerView;

  @NonNull
  public final TextView editorAppUsedLabel;

  @NonNull
  public final NoScrollRecycleView editorAppUsedRecyclerView;

  private ActivityAppEditorBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollRecycleView editorAppAllRecyclerView, @NonNull TextView editorAppUsedLabel,
      @NonNull NoScrollRecycleView editorAppUsedRecyclerView) {
    this.rootView = rootView;
    this.editorAppAllRecyclerView = editorAppAllRecyclerView;
    this.editorAppUsedLabel = editorAppUsedLabel;
    this.editorAppUsedRecyclerView = editorAppUsedRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here and the inflater does not attach the root, so addView
    // below is the single attach point and the root cannot be added twice.
    View root = inflater.inflate(R.layout.activity_app_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.editor_app_all_recycler_view;
      NoScrollRecycleView editorAppAllRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (editorAppAllRecyclerView == null) {
        break missingId;
      }

      id = R.id.editor_app_used_label;
      TextView editorAppUsedLabel = ViewBindings.findChildViewById(rootView, id);
      if (editorAppUsedLabel == null) {
        break missingId;
      }

      id = R.id.editor_app_used_recycler_view;
      NoScrollRecycleView editorAppUsedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (editorAppUsedRecyclerView == null) {
        break missingId;
      }

      return new ActivityAppEditorBinding((LinearLayout) rootView, editorAppAllRecyclerView,
          editorAppUsedLabel, editorAppUsedRecyclerView);
    }
    // Reached only by break. getResourceName turns the numeric id into its full package:type/name
    // form for the message, so a failed lookup of editor_app_used_label yields a message ending in
    // id/editor_app_used_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
