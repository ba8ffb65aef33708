/*
 * Binds the preview_main screen: a RelativeLayout root with a page layout, a HackyViewPager and
 * two included layouts whose views are bound by PreviewActionbarBinding and
 * PreviewBottombarBinding. bind looks up bottom, page, top and viewpager in that order; for each
 * included layout it finds the include's root by id and passes it to the nested bind, so nested
 * views are reached as bottom.checkImage or top.done. A missing view anywhere in this tree ends in
 * a NullPointerException naming its id.
 */
package com.telvonex.android.tjmhjygd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonex.android.tjmhjygd.R;
import com.dmcbig.mediapicker.view.HackyViewPager;

public final class PreviewMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PreviewBottombarBinding bottom;

  @NonNull
  public final RelativeLayout page;

  @NonNull
  public final PreviewActionbarBinding top;

  @NonNull
  public final HackyViewPager viewpager;

  private PreviewMainBinding(@NonNull RelativeLayout rootView,
      @NonNull PreviewBottombarBinding bottom, @NonNull RelativeLayout page,
      @NonNull PreviewActionbarBinding top, @NonNull HackyViewPager viewpager) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.page = page;
    this.top = top;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom;
      // Typed as plain View because only the nested binding needs it; if this root exists but one
      // of its own children is missing, PreviewBottombarBinding.bind throws with that inner id
      // before page, top or viewpager are checked.
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      PreviewBottombarBinding bindingBottom = PreviewBottombarBinding.bind(bottom);

      id = R.id.page;
      RelativeLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Same step for the action bar; a missing bar_title, btn_back or done throws from inside the
      // nested bind, not through the break.
      PreviewActionbarBinding bindingTop = PreviewActionbarBinding.bind(top);

      id = R.id.viewpager;
      HackyViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new PreviewMainBinding((RelativeLayout) rootView, bindingBottom, page, bindingTop,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
