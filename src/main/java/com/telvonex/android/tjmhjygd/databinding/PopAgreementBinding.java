/*
 * Binds the pop_agreement layout, a LinearLayout holding a content text and agree and disagree
 * text views. inflate creates the view tree from the layout resource and passes its root to bind.
 * bind resolves the three ids in the order agree, content, disagree, and builds the binding
 * through the private constructor. A missing id is reported by resource name in a
 * NullPointerException, and a root that is not a LinearLayout fails the cast.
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

public final class PopAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView rather than a Button, so any click handling is attached by callers
   * through this reference.
   */
  @NonNull
  public final TextView agreementAgree;

  @NonNull
  public final TextView agreementContent;

  @NonNull
  public final TextView agreementDisagree;

  private PopAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView agreementAgree,
      @NonNull TextView agreementContent, @NonNull TextView agreementDisagree) {
    this.rootView = rootView;
    this.agreementAgree = agreementAgree;
    this.agreementContent = agreementContent;
    this.agreementDisagree = agreementDisagree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not turned into LayoutParams
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAgreementBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // If agreement_content is missing, agreementAgree has already been found but is discarded, and
    // the exception names agreement_content.
    missingId: {
      id = R.id.agreement_agree;
      TextView agreementAgree = ViewBindings.findChildViewById(rootView, id);
      if (agreementAgree == null) {
        break missingId;
      }

      id = R.id.agreement_content;
      TextView agreementContent = ViewBindings.findChildViewById(rootView, id);
      if (agreementContent == null) {
        break missingId;
      }

      id = R.id.agreement_disagree;
      TextView agreementDisagree = ViewBindings.findChildViewById(rootView, id);
      if (agreementDisagree == null) {
        break missingId;
      }

      return new PopAgreementBinding((LinearLayout) rootView, agreementAgree, agreementContent,
          agreementDisagree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
