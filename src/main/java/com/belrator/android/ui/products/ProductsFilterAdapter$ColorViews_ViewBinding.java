/*
 * Fills the color image field of a ColorViews group from an inflated color filter cell, and nulls
 * it on unbind. The lookup fails if the view with that id is missing or is not a
 * ColorFilterImageView. A second unbind throws because target is already null.
 */
package com.belrator.android.ui.products;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.ColorFilterImageView;

public class ProductsFilterAdapter$ColorViews_ViewBinding implements Unbinder {
  private ProductsFilterAdapter.ColorViews target;

  public ProductsFilterAdapter$ColorViews_ViewBinding(ProductsFilterAdapter.ColorViews target,
      View source) {
    this.target = target;

    target.colorFilterImageView = Utils.findRequiredViewAsType(source, R.id.color_image, "field 'colorFilterImageView'", ColorFilterImageView.class);
  }

  @Override
  public void unbind() {
    ProductsFilterAdapter.ColorViews target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.colorFilterImageView = null;
  }
}
