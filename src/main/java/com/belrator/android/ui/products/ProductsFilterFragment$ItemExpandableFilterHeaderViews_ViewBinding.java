/*
 * Fills the five header widgets of an ItemExpandableFilterHeaderViews holder from an inflated
 * filter header layout and clears them again on unbind. ProductsFilterFragment binds one such
 * holder per filter card through ButterKnife.bind, then reads the fields to wire the arrows, the
 * title and the clear link.
 */
package com.belrator.android.ui.products;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class ProductsFilterFragment$ItemExpandableFilterHeaderViews_ViewBinding implements Unbinder {
  private ProductsFilterFragment.ItemExpandableFilterHeaderViews target;

  public ProductsFilterFragment$ItemExpandableFilterHeaderViews_ViewBinding(ProductsFilterFragment.ItemExpandableFilterHeaderViews target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from source or the view has another type,
    // findRequiredViewAsType throws and names the quoted field.
    target.arrowContainer = Utils.findRequiredViewAsType(source, R.id.arrow_container, "field 'arrowContainer'", LinearLayout.class);
    target.downArrow = Utils.findRequiredViewAsType(source, R.id.down_arrow, "field 'downArrow'", ImageView.class);
    target.upArrow = Utils.findRequiredViewAsType(source, R.id.up_arrow, "field 'upArrow'", ImageView.class);
    target.cleanChoice = Utils.findRequiredViewAsType(source, R.id.clean_choice, "field 'cleanChoice'", LcwTextView.class);
    target.filterTitle = Utils.findRequiredViewAsType(source, R.id.filter_title, "field 'filterTitle'", LcwTextView.class);
  }

  @Override
  public void unbind() {
    ProductsFilterFragment.ItemExpandableFilterHeaderViews target = this.target;
    // A second unbind call fails here, and target is nulled first so this binding cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrowContainer = null;
    target.downArrow = null;
    target.upArrow = null;
    target.cleanChoice = null;
    target.filterTitle = null;
  }
}
