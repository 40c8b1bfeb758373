/*
 * Connects ProductsFilterFragment to its layout: it fills filterContainer and routes clicks on the
 * clear_all_filters button to the fragment's onClick, which opens the clear-all confirmation.
 * unbind may run only once; it clears the field and detaches the listener so the button no longer
 * calls into the fragment.
 */
package com.belrator.android.ui.products;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class ProductsFilterFragment_ViewBinding implements Unbinder {
  private ProductsFilterFragment target;

  private View clearAllFiltersView;

  public ProductsFilterFragment_ViewBinding(final ProductsFilterFragment target, View source) {
    this.target = target;

    target.filterContainer = Utils.findRequiredViewAsType(source, R.id.filter_container, "field 'filterContainer'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.clear_all_filters, "method 'onClick'");
    clearAllFiltersView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap opens one
    // confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ProductsFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterContainer = null;

    // The listener is removed before the reference is dropped, because the button view can outlive
    // this binding.
    clearAllFiltersView.setOnClickListener((View.OnClickListener) null);
    clearAllFiltersView = null;
  }
}
