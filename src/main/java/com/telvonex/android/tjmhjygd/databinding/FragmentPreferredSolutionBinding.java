/*
 * Gives typed access to the fragment_preferred_solution layout: a LinearLayout root and a single
 * RecyclerView with ID preferred_solution_recyclerview. The inflate methods create the tree and
 * call bind, the only path to the private constructor, so a returned instance always holds a
 * non-null RecyclerView. When the child is missing, bind throws instead.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;

public final class FragmentPreferredSolutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView preferredSolutionRecyclerview;

  private FragmentPreferredSolutionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView preferredSolutionRecyclerview) {
    this.rootView = rootView;
    this.preferredSolutionRecyclerview = preferredSolutionRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferredSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferredSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and parent null, this inflate call still succeeds and the following
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_preferred_solution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferredSolutionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, a failure can only report this one ID.
      id = R.id.preferred_solution_recyclerview;
      RecyclerView preferredSolutionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (preferredSolutionRecyclerview == null) {
        break missingId;
      }

      return new FragmentPreferredSolutionBinding((LinearLayout) rootView,
          preferredSolutionRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
