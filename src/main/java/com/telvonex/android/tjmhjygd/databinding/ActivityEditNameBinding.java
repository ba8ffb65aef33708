/*
 * Binds the activity_edit_name layout, a LinearLayout root with an EditText, two LinearLayouts and
 * two TextViews, to public final fields. inflate creates the view tree and passes it to bind,
 * which looks up the five children by id in field order. When one is absent, binding stops there
 * and throws a NullPointerException naming that id. Otherwise the holder is built with every field
 * non-null and never reassigned.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;

public final class ActivityEditNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed EditText so callers can read and set its text directly; a layout declaring another class
   * under etName throws ClassCastException in bind.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvOprate;

  @NonNull
  public final TextView tvPhone;

  private ActivityEditNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull LinearLayout llName, @NonNull LinearLayout llPhone, @NonNull TextView tvOprate,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.etName = etName;
    this.llName = llName;
    this.llPhone = llPhone;
    this.tvOprate = tvOprate;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach; the caller places getRoot
    // into the window or a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tvOprate;
      TextView tvOprate = ViewBindings.findChildViewById(rootView, id);
      if (tvOprate == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Every lookup above returned non-null to get here, so the cast of the root to LinearLayout
      // is the only remaining way bind can fail.
      return new ActivityEditNameBinding((LinearLayout) rootView, etName, llName, llPhone, tvOprate,
          tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
