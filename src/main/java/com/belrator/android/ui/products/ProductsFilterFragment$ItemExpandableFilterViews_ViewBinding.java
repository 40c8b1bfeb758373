/*
 * Binds the single expandable_layout view of an ItemExpandableFilterViews holder, the card body
 * that ProductsFilterFragment fills with each filter's header and option grid, and releases it on
 * unbind.
 */
package com.belrator.android.ui.products;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwExpandableLayout;

public class ProductsFilterFragment$ItemExpandableFilterViews_ViewBinding implements Unbinder {
  private ProductsFilterFragment.ItemExpandableFilterViews target;

  public ProductsFilterFragment$ItemExpandableFilterViews_ViewBinding(ProductsFilterFragment.ItemExpandableFilterViews target, View source) {
    this.target = target;

    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandableLayout'", LcwExpandableLayout.class);
  }

  @Override
  public void unbind() {
    ProductsFilterFragment.ItemExpandableFilterViews target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableLayout = null;
  }
}
