/*
 * Binds ProductsFragment's layout: the constructor looks up each view in the source by id and
 * stores it in the fragment's fields, with required lookups that throw when an id is missing or
 * has the wrong type. Four clickable views (filter, sort, discounted container and clear filters)
 * are also kept here and paired with a DebouncingOnClickListener that forwards to target.onClick.
 * unbind must run once, after construction: it nulls the fragment's fields and passes null for the
 * four kept views to the same helper used at bind time.
 */
package com.belrator.android.ui.products;

import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class ProductsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; finding it already null is how unbind detects a
   * second call.
   */
  private ProductsFragment target;

  /**
   * The four view fields keep the clickable views so unbind can still reach them after clearing
   * the fragment's fields. clear_filters has no fragment field, so clearFiltersView is its only
   * reference here.
   */
  private View filterButtonView;

  private View sortButtonView;

  private View discountedSwitchContainerView;

  private View clearFiltersView;

  public ProductsFragment_ViewBinding(final ProductsFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field or method in the exception thrown when the id is
    // absent or the view has another type.
    target.productsRecyclerView = Utils.findRequiredViewAsType(source, R.id.products_recycler_view, "field 'productsRecyclerView'", RecyclerView.class);
    // Clickable views are first found untyped so the same View can be kept for unbinding and then
    // cast separately for the fragment field.
    view = Utils.findRequiredView(source, R.id.filter_button, "field 'filterButton' and method 'onClick'");
    target.filterButton = Utils.castView(view, R.id.filter_button, "field 'filterButton'", FrameLayout.class);
    filterButtonView = view;
    // The debouncing listener drops a second click that arrives before it re-arms, so a quick
    // double tap runs onClick only once.
    com.appdynamics.eumagent.runtime.c_2.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four clickable views call the same target.onClick with the clicked view, so that one
        // method receives filter, sort, discounted-container and clear-filter clicks alike.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button, "field 'sortButton' and method 'onClick'");
    target.sortButton = Utils.castView(view, R.id.sort_button, "field 'sortButton'", FrameLayout.class);
    sortButtonView = view;
    com.appdynamics.eumagent.runtime.c_2.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.discountedProductsSwitch = Utils.findRequiredViewAsType(source, R.id.discounted_products_switch, "field 'discountedProductsSwitch'", SwitchCompat.class);
    target.sortText = Utils.findRequiredViewAsType(source, R.id.sort_text, "field 'sortText'", LcwTextView.class);
    view = Utils.findRequiredView(source, R.id.discounted_switch_container, "field 'discountedSwitchContainer' and method 'onClick'");
    target.discountedSwitchContainer = Utils.castView(view, R.id.discounted_switch_container, "field 'discountedSwitchContainer'", LinearLayout.class);
    discountedSwitchContainerView = view;
    com.appdynamics.eumagent.runtime.c_2.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.selectedFiltersContainer = Utils.findRequiredViewAsType(source, R.id.selected_filters_container, "field 'selectedFiltersContainer'", LinearLayout.class);
    target.selectedFilters = Utils.findRequiredViewAsType(source, R.id.selected_filter_text, "field 'selectedFilters'", LcwTextView.class);
    // Unlike the required lookups, plain findViewById leaves searchButtonsRoot null instead of
    // throwing when the layout has no such id.
    target.searchButtonsRoot = source.findViewById(R.id.layoutOptionSearchButtons);
    target.btnSearchWithSpeechRecognition = Utils.findRequiredViewAsType(source, R.id.btnSearchWithSpeechRecognition, "field 'btnSearchWithSpeechRecognition'", FrameLayout.class);
    target.btnSearchWithBarcode = Utils.findRequiredViewAsType(source, R.id.btnSearchWithBarcode, "field 'btnSearchWithBarcode'", FrameLayout.class);
    // btnVisualSearch is kept as an untyped View, so no cast check is made for it.
    target.btnVisualSearch = Utils.findRequiredView(source, R.id.btnVisualSearch, "field 'btnVisualSearch'");
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    target.guideline2 = Utils.findRequiredViewAsType(source, R.id.guideline2, "field 'guideline2'", Guideline.class);
    target.productTopMenu = Utils.findRequiredViewAsType(source, R.id.product_top_menu, "field 'productTopMenu'", LinearLayout.class);
    // clear_filters is bound only for its click; the description mentions no field because the
    // fragment receives none.
    view = Utils.findRequiredView(source, R.id.clear_filters, "method 'onClick'");
    clearFiltersView = view;
    com.appdynamics.eumagent.runtime.c_2.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ProductsFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to views of the torn-down layout.
    target.productsRecyclerView = null;
    target.filterButton = null;
    target.sortButton = null;
    target.discountedProductsSwitch = null;
    target.sortText = null;
    target.discountedSwitchContainer = null;
    target.selectedFiltersContainer = null;
    target.selectedFilters = null;
    target.searchButtonsRoot = null;
    target.btnSearchWithSpeechRecognition = null;
    target.btnSearchWithBarcode = null;
    target.btnVisualSearch = null;
    target.guideline = null;
    target.guideline2 = null;
    target.productTopMenu = null;

    // Each kept clickable view gets null through the same helper used in the constructor before
    // its own reference is dropped.
    com.appdynamics.eumagent.runtime.c_2.a(filterButtonView, (View.OnClickListener) null);
    filterButtonView = null;
    com.appdynamics.eumagent.runtime.c_2.a(sortButtonView, (View.OnClickListener) null);
    sortButtonView = null;
    com.appdynamics.eumagent.runtime.c_2.a(discountedSwitchContainerView, (View.OnClickListener) null);
    discountedSwitchContainerView = null;
    com.appdynamics.eumagent.runtime.c_2.a(clearFiltersView, (View.OnClickListener) null);
    clearFiltersView = null;
  }
}
