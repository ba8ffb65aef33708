/*
 * Wraps an inflated fragment_home_todo tree and exposes its three count TextViews. bind takes the
 * root itself as homeTodoRootLayout without a lookup, then resolves the overdue, today and total
 * counts in that order, throwing for the first one that is missing.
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

/**
 * Binding for R.layout.fragment_home_todo. homeTodoRootLayout is the root itself.
 */
public final class FragmentHomeTodoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view object as rootView, so the root can be reached under this name as well as
   * through getRoot.
   */
  @NonNull
  public final LinearLayout homeTodoRootLayout;

  @NonNull
  public final TextView overdueCount;

  @NonNull
  public final TextView todayTodoCount;

  @NonNull
  public final TextView todoCount;

  private FragmentHomeTodoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeTodoRootLayout, @NonNull TextView overdueCount,
      @NonNull TextView todayTodoCount, @NonNull TextView todoCount) {
    this.rootView = rootView;
    this.homeTodoRootLayout = homeTodoRootLayout;
    this.overdueCount = overdueCount;
    this.todayTodoCount = todayTodoCount;
    this.todoCount = todoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attachToParent set to true requires that
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTodoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the view this field stands for, so it is cast directly instead of being
      // searched for; a root that is not a LinearLayout fails here.
      LinearLayout homeTodoRootLayout = (LinearLayout) rootView;

      // The lookups run overdue, today, total; when several views are missing, the exception names
      // the earliest of them.
      id = R.id.overdue_count;
      TextView overdueCount = ViewBindings.findChildViewById(rootView, id);
      if (overdueCount == null) {
        break missingId;
      }

      id = R.id.today_todo_count;
      TextView todayTodoCount = ViewBindings.findChildViewById(rootView, id);
      if (todayTodoCount == null) {
        break missingId;
      }

      id = R.id.todo_count;
      TextView todoCount = ViewBindings.findChildViewById(rootView, id);
      if (todoCount == null) {
        break missingId;
      }

      return new FragmentHomeTodoBinding((LinearLayout) rootView, homeTodoRootLayout, overdueCount,
          todayTodoCount, todoCount);
    }
    // Reached only through a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
