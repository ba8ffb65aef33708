/*
 * Wraps an inflated fragment_modify_pwd_first tree with typed access to the code entry view, the
 * get-code text and the phone text. inflate hands the root to bind, which resolves the three ids
 * in a fixed order and either builds the binding or throws for the first id not found.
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
import com.telvonex.android.tjmhjygd.wigget.CustomCodeView;

/**
 * Binding for R.layout.fragment_modify_pwd_first. The included error tip has no id of its own
 * here, so it gets no field and is found by R.id.include_error_tip.
 */
public final class FragmentModifyPwdFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomCodeView customCodeView;

  @NonNull
  public final TextView pwdSetToGetCode;

  @NonNull
  public final TextView userPhone;

  private FragmentModifyPwdFirstBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCodeView customCodeView, @NonNull TextView pwdSetToGetCode,
      @NonNull TextView userPhone) {
    this.rootView = rootView;
    this.customCodeView = customCodeView;
    this.pwdSetToGetCode = pwdSetToGetCode;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyPwdFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyPwdFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; with attachToParent set to true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_modify_pwd_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyPwdFirstBinding bind(@NonNull View rootView) {
    int id;
    // Each null result leaves this block with id still naming that view; the statements after the
    // block report it.
    missingId: {
      // Lookup order is code view, get-code text, phone text; if several views are missing, the
      // earliest one is reported.
      id = R.id.custom_code_view;
      CustomCodeView customCodeView = ViewBindings.findChildViewById(rootView, id);
      if (customCodeView == null) {
        break missingId;
      }

      id = R.id.pwd_set_to_get_code;
      TextView pwdSetToGetCode = ViewBindings.findChildViewById(rootView, id);
      if (pwdSetToGetCode == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast.
      return new FragmentModifyPwdFirstBinding((LinearLayout) rootView, customCodeView,
          pwdSetToGetCode, userPhone);
    }
    // Only reached after a break, so id is always the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
