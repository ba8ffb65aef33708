/*
 * Gives typed access to the fragment_setting layout: a LinearLayout root holding ten required
 * children, five LinearLayout rows and five TextViews. The inflate methods build the tree and pass
 * the root to bind. bind looks up every child by ID in a fixed order and calls the private
 * constructor only after all ten succeed. A missing ID ends bind with a NullPointerException that
 * names it, so a returned instance never has a null field.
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
 * Fields are final and set once by the constructor, so an instance stays tied to one inflated
 * tree.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountCancel;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final LinearLayout llCheckVersion;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llModifyPwd;

  @NonNull
  public final LinearLayout llOffLine;

  @NonNull
  public final LinearLayout llUploadLog;

  @NonNull
  public final TextView modifyPwd;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvLogOut;

  /**
   * Private. The parameter order must match the order in which bind passes the ten looked-up
   * views, because several share a type and a swap would still compile.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView accountCancel,
      @NonNull TextView appVersion, @NonNull LinearLayout llCheckVersion,
      @NonNull LinearLayout llClear, @NonNull LinearLayout llModifyPwd,
      @NonNull LinearLayout llOffLine, @NonNull LinearLayout llUploadLog,
      @NonNull TextView modifyPwd, @NonNull TextView tvCacheSize, @NonNull TextView tvLogOut) {
    this.rootView = rootView;
    this.accountCancel = accountCancel;
    this.appVersion = appVersion;
    this.llCheckVersion = llCheckVersion;
    this.llClear = llClear;
    this.llModifyPwd = llModifyPwd;
    this.llOffLine = llOffLine;
    this.llUploadLog = llUploadLog;
    this.modifyPwd = modifyPwd;
    this.tvCacheSize = tvCacheSize;
    this.tvLogOut = tvLogOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts; a requested
    // attachment then runs, and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, so the first absent ID stops the rest: if both
    // account_cancel and tvLogOut are missing, only account_cancel is reported.
    missingId: {
      id = R.id.account_cancel;
      TextView accountCancel = ViewBindings.findChildViewById(rootView, id);
      if (accountCancel == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.ll_check_version;
      // The type comes from the assignment, so a view with this ID that is not a LinearLayout
      // causes a ClassCastException rather than the missing-view error.
      LinearLayout llCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (llCheckVersion == null) {
        break missingId;
      }

      id = R.id.llClear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_modify_pwd;
      LinearLayout llModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (llModifyPwd == null) {
        break missingId;
      }

      id = R.id.llOffLine;
      LinearLayout llOffLine = ViewBindings.findChildViewById(rootView, id);
      if (llOffLine == null) {
        break missingId;
      }

      id = R.id.llUploadLog;
      LinearLayout llUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (llUploadLog == null) {
        break missingId;
      }

      id = R.id.modify_pwd;
      TextView modifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (modifyPwd == null) {
        break missingId;
      }

      id = R.id.tvCacheSize;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      // The root cast happens only now, so a root that is not a LinearLayout passes all ten
      // lookups and then throws ClassCastException.
      return new FragmentSettingBinding((LinearLayout) rootView, accountCancel, appVersion,
          llCheckVersion, llClear, llModifyPwd, llOffLine, llUploadLog, modifyPwd, tvCacheSize,
          tvLogOut);
    }
    // Converts the stored ID to its resource name so the failure identifies the view, for example
    // "com.telvonex.android.tjmhjygd:id/tvLogOut".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers do not need to check the result of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
