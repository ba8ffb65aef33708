/*
 * Connects SearchActivity's annotated view fields to views found under a root view, wires the
 * delete icon's click to onViewOnClick, and undoes both in unbind. The one-argument constructor
 * searches the activity window's decor view, and the two-argument one accepts any root. Each
 * lookup is required, so a missing id or wrong view type fails during construction with the quoted
 * field name. unbind works once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonex.android.tjmhjygd.R;
import com.zhengsr.tablib.view.flow.LabelFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Keeps the delete icon view so unbind can detach its click listener after the target's fields
   * are nulled.
   */
  private View view7f0a05ce;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mSearchInput'", EditText.class);
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.search_delete, "field 'mSearchDelete' and method 'onViewOnClick'");
    target.mSearchDelete = Utils.castView(view, R.id.search_delete, "field 'mSearchDelete'", ImageView.class);
    view7f0a05ce = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    target.mRecordLayout = Utils.findRequiredViewAsType(source, R.id.work_space_search_record_layout, "field 'mRecordLayout'", LinearLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.search_result_empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_record_of_history_layout, "field 'mHistoryLayout'", LinearLayout.class);
    target.mHistoryFlow = Utils.findRequiredViewAsType(source, R.id.search_record_of_history_flow, "field 'mHistoryFlow'", LabelFlowLayout.class);
    target.mHotLayout = Utils.findRequiredViewAsType(source, R.id.search_record_of_hot_layout, "field 'mHotLayout'", LinearLayout.class);
    target.mHotFlow = Utils.findRequiredViewAsType(source, R.id.search_record_of_hot_flow, "field 'mHotFlow'", LabelFlowLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.work_space_search_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated call hits the check above and
    // throws.
    this.target = null;

    target.mSearchInput = null;
    target.mSearchDelete = null;
    target.mRecordLayout = null;
    target.mEmptyLayout = null;
    target.mHistoryLayout = null;
    target.mHistoryFlow = null;
    target.mHotLayout = null;
    target.mHotFlow = null;
    target.mRecyclerView = null;

    // Removing the listener stops the view from holding a reference back to the activity.
    view7f0a05ce.setOnClickListener(null);
    view7f0a05ce = null;
  }
}
