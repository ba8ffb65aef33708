/*
 * Gives typed access to the fragment_plugin layout, a LinearLayout root with one RecyclerView
 * found by the ID plugin_recycler_view. inflate builds the tree and passes its root to bind. bind
 * either wraps the root and the RecyclerView in a new instance through the private constructor or
 * throws a NullPointerException naming the missing ID.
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

public final class FragmentPluginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView pluginRecyclerView;

  private FragmentPluginBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pluginRecyclerView) {
    this.rootView = rootView;
    this.pluginRecyclerView = pluginRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPluginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root, which bind needs; the
    // parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_plugin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPluginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.plugin_recycler_view;
      RecyclerView pluginRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pluginRecyclerView == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails here with ClassCastException.
      return new FragmentPluginBinding((LinearLayout) rootView, pluginRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
