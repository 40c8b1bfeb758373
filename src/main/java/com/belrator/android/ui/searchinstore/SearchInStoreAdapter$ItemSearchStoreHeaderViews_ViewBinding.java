/*
 * Connects the header holder's five fields to views inside source by resource id, and disconnects
 * them in unbind. Utils.findRequiredViewAsType throws IllegalStateException, quoting the field
 * string, when a view is missing or of another type. The header layout must therefore contain all
 * five ids. unbind nulls target before clearing the fields, so a second call finds it null and
 * throws instead of running again.
 */
package com.belrator.android.ui.searchinstore;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwButton;
import com.belrator.android.views.LcwFloatingTitleSpinner;

public class SearchInStoreAdapter$ItemSearchStoreHeaderViews_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  private SearchInStoreAdapter.ItemSearchStoreHeaderViews target;

  public SearchInStoreAdapter$ItemSearchStoreHeaderViews_ViewBinding(SearchInStoreAdapter.ItemSearchStoreHeaderViews target,
      View source) {
    this.target = target;

    target.sizeFilterContainer = Utils.findRequiredViewAsType(source, R.id.size_filters_container, "field 'sizeFilterContainer'", LinearLayout.class);
    target.heightFilterContainer = Utils.findRequiredViewAsType(source, R.id.height_filters_container, "field 'heightFilterContainer'", LinearLayout.class);
    target.citySpinner = Utils.findRequiredViewAsType(source, R.id.city_spinner, "field 'citySpinner'", LcwFloatingTitleSpinner.class);
    target.countySpinner = Utils.findRequiredViewAsType(source, R.id.county_spinner, "field 'countySpinner'", LcwFloatingTitleSpinner.class);
    target.searchInStoreButton = Utils.findRequiredViewAsType(source, R.id.search_in_store_button, "field 'searchInStoreButton'", LcwButton.class);
  }

  @Override
  public void unbind() {
    SearchInStoreAdapter.ItemSearchStoreHeaderViews target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sizeFilterContainer = null;
    target.heightFilterContainer = null;
    target.citySpinner = null;
    target.countySpinner = null;
    target.searchInStoreButton = null;
  }
}
