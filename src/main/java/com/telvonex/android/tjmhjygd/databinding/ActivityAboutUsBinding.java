/*
 * Holds direct references to the views of the activity_about_us layout, a LinearLayout root with
 * four TextViews and one ImageView, so callers skip repeated lookups. Both inflate overloads end
 * in bind, which resolves each child by id in field order and throws a NullPointerException naming
 * the first absent id. On success it returns a holder whose fields are final and non-null, and
 * getRoot hands back the root for use as the content view.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a layout root of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUsVersion;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView privateText;

  @NonNull
  public final TextView tvICP;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUsVersion,
      @NonNull TextView agreeText, @NonNull ImageView appLogo, @NonNull TextView privateText,
      @NonNull TextView tvICP) {
    this.rootView = rootView;
    this.aboutUsVersion = aboutUsVersion;
    this.agreeText = agreeText;
    this.appLogo = appLogo;
    this.privateText = privateText;
    this.tvICP = tvICP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes get no parent
    // LayoutParams, and the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater never adds the root; the manual addView below does
    // it, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.about_us_version;
      TextView aboutUsVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsVersion == null) {
        break missingId;
      }

      id = R.id.agree_text;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.private_text;
      TextView privateText = ViewBindings.findChildViewById(rootView, id);
      if (privateText == null) {
        break missingId;
      }

      id = R.id.tvICP;
      TextView tvICP = ViewBindings.findChildViewById(rootView, id);
      if (tvICP == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, aboutUsVersion, agreeText, appLogo,
          privateText, tvICP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
