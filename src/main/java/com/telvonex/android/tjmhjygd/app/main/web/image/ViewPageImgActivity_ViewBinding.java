/*
 * Binds the activity's ViewPager field from a root view and clears it again on unbind. Because
 * unbind nulls the target first, a second call throws instead of silently doing nothing.
 */
package com.telvonex.android.tjmhjygd.app.main.web.image;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvonex.android.tjmhjygd.R;

public class ViewPageImgActivity_ViewBinding implements Unbinder {
  private ViewPageImgActivity target;

  public ViewPageImgActivity_ViewBinding(ViewPageImgActivity target) {
    // With no root given, lookup starts from the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ViewPageImgActivity_ViewBinding(ViewPageImgActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ViewPageImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
