/*
 * Gives typed access to the fragment_organization layout: a LinearLayout root with two
 * RecyclerView children and a view bound as statusView. The inflate methods produce the tree and
 * call bind. bind looks up the three children by ID in order and passes them to the private
 * constructor, or throws a NullPointerException naming the first missing ID.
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

public final class FragmentOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView organizationRecyclerview;

  /**
   * Typed as plain View, so any widget with the status_view ID satisfies the lookup and no type
   * check applies to it.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final RecyclerView userRecyclerview;

  private FragmentOrganizationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView organizationRecyclerview, @NonNull View statusView,
      @NonNull RecyclerView userRecyclerview) {
    this.rootView = rootView;
    this.organizationRecyclerview = organizationRecyclerview;
    this.statusView = statusView;
    this.userRecyclerview = userRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the layout root, not parent; a true
    // attachToParent then adds the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.organization_recyclerview;
      RecyclerView organizationRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (organizationRecyclerview == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.user_recyclerview;
      RecyclerView userRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerview == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a LinearLayout passes all three
      // lookups and then fails with ClassCastException.
      return new FragmentOrganizationBinding((LinearLayout) rootView, organizationRecyclerview,
          statusView, userRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
