/*
 * Gives typed access to the fragment_organization_user_edit layout, made of a LinearLayout root
 * with a RecyclerView child and a UIKitToolbar child. inflate builds the view tree and delegates
 * to bind, which finds organization_user_edit_recyclerview first and uikit_toolbar second. Only
 * when both exist does bind call the private constructor; otherwise it throws, naming the ID that
 * failed.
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
import com.hl.uikit.UIKitToolbar;

public final class FragmentOrganizationUserEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView organizationUserEditRecyclerview;

  @NonNull
  public final UIKitToolbar uikitToolbar;

  /**
   * Private and called only from bind, so neither public field can be null in a returned instance.
   */
  private FragmentOrganizationUserEditBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView organizationUserEditRecyclerview,
      @NonNull UIKitToolbar uikitToolbar) {
    this.rootView = rootView;
    this.organizationUserEditRecyclerview = organizationUserEditRecyclerview;
    this.uikitToolbar = uikitToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout parameters, leaving the caller to decide where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_organization_user_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationUserEditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw, with id still set to
    // the ID that was being searched.
    missingId: {
      id = R.id.organization_user_edit_recyclerview;
      RecyclerView organizationUserEditRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (organizationUserEditRecyclerview == null) {
        break missingId;
      }

      id = R.id.uikit_toolbar;
      UIKitToolbar uikitToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uikitToolbar == null) {
        break missingId;
      }

      return new FragmentOrganizationUserEditBinding((LinearLayout) rootView,
          organizationUserEditRecyclerview, uikitToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
