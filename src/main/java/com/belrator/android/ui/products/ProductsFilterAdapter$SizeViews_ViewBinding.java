/*
 * Fills the size text field of a SizeViews group from an inflated size filter cell, and nulls it
 * on unbind. The lookup fails if the view is missing or is not a FilterTextView. Unbind can run
 * once; a repeated call finds target null and throws.
 */
package com.belrator.android.ui.products;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.FilterTextView;

public class ProductsFilterAdapter$SizeViews_ViewBinding implements Unbinder {
  private ProductsFilterAdapter.SizeViews target;

  public ProductsFilterAdapter$SizeViews_ViewBinding(ProductsFilterAdapter.SizeViews target,
      View source) {
    this.target = target;

    target.sizeFilterText = Utils.findRequiredViewAsType(source, R.id.size_filter_text, "field 'sizeFilterText'", FilterTextView.class);
  }

  @Override
  public void unbind() {
    ProductsFilterAdapter.SizeViews target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.sizeFilterText = null;
  }
}
