/*
 * Wraps an inflated fragment_my_business tree and exposes its only child reference, the rvBusiness
 * RecyclerView. The inflate overloads pass the root to bind, which builds the binding or throws if
 * that id is missing.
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

/**
 * Binding for R.layout.fragment_my_business: the grid of favourite apps.
 */
public final class FragmentMyBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBusiness;

  private FragmentMyBusinessBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBusiness) {
    this.rootView = rootView;
    this.rvBusiness = rvBusiness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching waits for the flag check, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_my_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBusinessBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the only possible error names rvBusiness.
    missingId: {
      id = R.id.rvBusiness;
      RecyclerView rvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rvBusiness == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new FragmentMyBusinessBinding((LinearLayout) rootView, rvBusiness);
    }
    // Reached only when the lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
