/*
 * Binds the main layout, a RelativeLayout holding a category button, a preview button, a footer, a
 * RecyclerView and an included action bar. inflate builds the view tree and calls bind, which
 * looks up the five ids in a fixed order. The included action bar is wrapped in its own
 * PickerActionbarBinding, and everything is then passed to the private constructor. A missing id
 * stops the lookup and is reported by resource name in a NullPointerException.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button categoryBtn;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final Button preview;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included action bar, so its title, back image and done button are
   * reached as top.barTitle, top.btnBack and top.done rather than as fields of this class.
   */
  @NonNull
  public final PickerActionbarBinding top;

  private MainBinding(@NonNull RelativeLayout rootView, @NonNull Button categoryBtn,
      @NonNull RelativeLayout footer, @NonNull Button preview, @NonNull RecyclerView recyclerView,
      @NonNull PickerActionbarBinding top) {
    this.rootView = rootView;
    this.categoryBtn = categoryBtn;
    this.footer = footer;
    this.preview = preview;
    this.recyclerView = recyclerView;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps a single path into
    // bind; a null parent with attachToParent true throws when addView is called.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.category_btn;
      Button categoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryBtn == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.preview;
      Button preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The include is looked up as a plain View because its concrete type is only checked when
      // PickerActionbarBinding.bind casts it.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // If the included layout lacks bar_title, btn_back or done, this call throws its own
      // NullPointerException naming that inner id, not one of this layout's ids.
      PickerActionbarBinding binding_top = PickerActionbarBinding.bind(top);

      return new MainBinding((RelativeLayout) rootView, categoryBtn, footer, preview, recyclerView,
          binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
