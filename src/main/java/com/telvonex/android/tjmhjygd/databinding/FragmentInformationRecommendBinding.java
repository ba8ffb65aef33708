/*
 * Wraps an inflated fragment_information_recommend tree with typed access to the browse-more text
 * and the info RecyclerView. The inflate overloads hand the new root to bind, which resolves
 * browse_more and then rvInfo and throws if either is missing.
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

/**
 * Binding for R.layout.fragment_information_recommend: the "more" link and the news list.
 */
public final class FragmentInformationRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView browseMore;

  @NonNull
  public final RecyclerView rvInfo;

  private FragmentInformationRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView browseMore, @NonNull RecyclerView rvInfo) {
    this.rootView = rootView;
    this.browseMore = browseMore;
    this.rvInfo = rvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the flag below decides that, and setting it to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_information_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both views are absent the error names browse_more.
      id = R.id.browse_more;
      TextView browseMore = ViewBindings.findChildViewById(rootView, id);
      if (browseMore == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new FragmentInformationRecommendBinding((LinearLayout) rootView, browseMore, rvInfo);
    }
    // Turns the numeric id of the failed lookup back into its resource name so the error says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
