/*
 * Holds the views of the activity_my_project layout: a NestedScrollView root with a search field,
 * a clear row, a RecyclerView and a title text. The inflate overloads lead into bind, which
 * returns a binding only when all four children are found.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;

public final class ActivityMyProjectBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvMyproject;

  private ActivityMyProjectBinding(@NonNull NestedScrollView rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout llClear, @NonNull RecyclerView rvContent,
      @NonNull TextView tvMyproject) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llClear = llClear;
    this.rvContent = rvContent;
    this.tvMyproject = tvMyproject;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the NestedScrollView root, not the parent, comes back and reaches
    // the cast in bind.
    View root = inflater.inflate(R.layout.activity_my_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProjectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // The order is etSearch, llClear, rvContent, tv_myproject; only the first ID that is absent is
    // reported.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llClear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.rvContent;
      // The RecyclerView is only located here; no adapter or layout manager is set on it.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_myproject;
      TextView tvMyproject = ViewBindings.findChildViewById(rootView, id);
      if (tvMyproject == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; a layout with any other root class throws
      // ClassCastException here.
      return new ActivityMyProjectBinding((NestedScrollView) rootView, etSearch, llClear, rvContent,
          tvMyproject);
    }
    // Example: with only tv_myproject missing, id is R.id.tv_myproject and the message ends in
    // id/tv_myproject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
