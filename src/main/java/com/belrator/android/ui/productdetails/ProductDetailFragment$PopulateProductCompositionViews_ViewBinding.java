/*
 * Fills and clears the two text views of a ProductDetailFragment.PopulateProductCompositionViews
 * row holder. The constructor looks up the key and value views by id in the given row view. unbind
 * nulls them again and throws if it is called a second time.
 */
package com.belrator.android.ui.productdetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class ProductDetailFragment$PopulateProductCompositionViews_ViewBinding implements Unbinder {
  private ProductDetailFragment.PopulateProductCompositionViews target;

  public ProductDetailFragment$PopulateProductCompositionViews_ViewBinding(
      ProductDetailFragment.PopulateProductCompositionViews target, View source) {
    this.target = target;

    // The lookup throws if the row lacks either id or the view is not an LcwTextView.
    target.propertyKey = Utils.findRequiredViewAsType(source, R.id.property_key, "field 'propertyKey'", LcwTextView.class);
    target.propertyValue = Utils.findRequiredViewAsType(source, R.id.property_value, "field 'propertyValue'", LcwTextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailFragment.PopulateProductCompositionViews target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.propertyKey = null;
    target.propertyValue = null;
  }
}
