/*
 * Binds and releases the tab strip and view pager fields of CategoriesWithTabsFragment. Each view
 * is looked up by id and checked against its expected type, and the lookup fails if a view is
 * missing. unbind nulls both fields and throws IllegalStateException if the bindings were already
 * cleared.
 */
package com.belrator.android.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class CategoriesWithTabsFragment_ViewBinding implements Unbinder {
  private CategoriesWithTabsFragment target;

  public CategoriesWithTabsFragment_ViewBinding(CategoriesWithTabsFragment target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CategoriesWithTabsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
