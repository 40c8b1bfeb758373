/*
 * Binds the fragment's coupon RecyclerView field to the discounts_recycle_view view in its layout,
 * failing if that id is missing or is not a RecyclerView. unbind nulls the field, and calling
 * unbind twice throws.
 */
package com.belrator.android.ui.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class DiscountsFragment_ViewBinding implements Unbinder {
  private DiscountsFragment target;

  public DiscountsFragment_ViewBinding(DiscountsFragment target, View source) {
    this.target = target;

    target.discountsRecycleView = Utils.findRequiredViewAsType(source, R.id.discounts_recycle_view, "field 'discountsRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscountsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discountsRecycleView = null;
  }
}
