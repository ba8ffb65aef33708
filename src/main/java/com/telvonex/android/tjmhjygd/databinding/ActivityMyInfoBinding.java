/*
 * Holds the views of the activity_my_info layout: a LinearLayout root with a round head image and
 * four rows (birth, name, phone, sex), each row with its own text view. Every child is looked up
 * once in bind and stored as a final field, and the inflate overloads only produce the root view
 * that bind then resolves. A binding exists only when all ten children are present; otherwise bind
 * throws, naming the first missing ID.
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
import com.telvonex.android.tjmhjygd.wigget.roundimageview.CircleImageView;

public final class ActivityMyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CircleImageView is this app's own widget class; the civHead lookup must find an instance of
   * it, or it throws ClassCastException.
   */
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final LinearLayout llBirth;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  private ActivityMyInfoBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civHead,
      @NonNull LinearLayout llBirth, @NonNull LinearLayout llHead, @NonNull LinearLayout llName,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llSex, @NonNull TextView tvBirth,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.llBirth = llBirth;
    this.llHead = llHead;
    this.llName = llName;
    this.llPhone = llPhone;
    this.llSex = llSex;
    this.tvBirth = tvBirth;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root rather than the parent, and the
    // manual addView below handles attaching.
    View root = inflater.inflate(R.layout.activity_my_info, parent, false);
    // With attachToParent true, parent is dereferenced and must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // The checks run head image first, then the five rows, then the four texts. For example, if
    // llPhone and tvSex are both missing, llPhone is reported, because the break happens before
    // tvSex is searched.
    missingId: {
      id = R.id.civHead;
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.llBirth;
      // Each row and its text are checked separately, so a layout with llBirth but no tvBirth gets
      // past this step and fails later at tvBirth.
      LinearLayout llBirth = ViewBindings.findChildViewById(rootView, id);
      if (llBirth == null) {
        break missingId;
      }

      id = R.id.llHead;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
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

      id = R.id.llSex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.tvBirth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityMyInfoBinding((LinearLayout) rootView, civHead, llBirth, llHead, llName,
          llPhone, llSex, tvBirth, tvName, tvPhone, tvSex);
    }
    // id holds whichever ID failed last, for example R.id.tvName, giving a message ending in
    // id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
