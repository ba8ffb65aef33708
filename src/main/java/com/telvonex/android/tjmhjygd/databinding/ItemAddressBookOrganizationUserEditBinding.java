/*
 * Binds the item_address_book_organization_user_edit layout: a LinearLayout root holding the
 * user_group_name TextView and the user_recyclerview RecyclerView. inflate creates the tree, and
 * bind resolves both children by id. A binding is returned only when both are found.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;

public final class ItemAddressBookOrganizationUserEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userGroupName;

  @NonNull
  public final RecyclerView userRecyclerview;

  private ItemAddressBookOrganizationUserEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userGroupName, @NonNull RecyclerView userRecyclerview) {
    this.rootView = rootView;
    this.userGroupName = userGroupName;
    this.userRecyclerview = userRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBookOrganizationUserEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBookOrganizationUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching through addView afterwards means the
    // binding's root is the inflated item itself, not the parent.
    View root = inflater.inflate(R.layout.item_address_book_organization_user_edit, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBookOrganizationUserEditBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups go in order. If user_group_name is found but user_recyclerview is not, id ends as
    // R.id.user_recyclerview and the thrown message names it.
    missingId: {
      id = R.id.user_group_name;
      TextView userGroupName = ViewBindings.findChildViewById(rootView, id);
      if (userGroupName == null) {
        break missingId;
      }

      id = R.id.user_recyclerview;
      RecyclerView userRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerview == null) {
        break missingId;
      }

      return new ItemAddressBookOrganizationUserEditBinding((LinearLayout) rootView, userGroupName,
          userRecyclerview);
    }
    // The message uses the resource name from getResources, so it shows the id's name instead of
    // its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
