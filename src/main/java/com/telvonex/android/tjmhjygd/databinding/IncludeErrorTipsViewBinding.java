/*
 * Binds the include_error_tips_view layout, whose root LinearLayout is itself one of the exposed
 * views. bind looks up the single child TextView, error_tip_text. If that view is absent, bind
 * throws a NullPointerException naming error_tip_text.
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

public final class IncludeErrorTipsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorTipText;

  /**
   * includeErrorTip and getRoot return the same object, since bind takes this field from the root
   * rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout includeErrorTip;

  private IncludeErrorTipsViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorTipText, @NonNull LinearLayout includeErrorTip) {
    this.rootView = rootView;
    this.errorTipText = errorTipText;
    this.includeErrorTip = includeErrorTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeErrorTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeErrorTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_error_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeErrorTipsViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Only error_tip_text needs a search; when it fails, id already holds its value for the
    // message below.
    missingId: {
      id = R.id.error_tip_text;
      TextView errorTipText = ViewBindings.findChildViewById(rootView, id);
      if (errorTipText == null) {
        break missingId;
      }

      // The root view is used directly as includeErrorTip, so no lookup can fail for it.
      LinearLayout includeErrorTip = (LinearLayout) rootView;

      return new IncludeErrorTipsViewBinding((LinearLayout) rootView, errorTipText,
          includeErrorTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
