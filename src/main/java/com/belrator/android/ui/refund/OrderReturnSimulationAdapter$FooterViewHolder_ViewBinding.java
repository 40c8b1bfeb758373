/*
 * Finds the four total labels of the return-simulation footer by resource id in a given root view
 * and stores them in a FooterViewHolder's fields, then clears them on unbind. Every lookup is
 * required, so the footer layout must contain all four ids as LcwTextView. A second unbind throws
 * IllegalStateException.
 */
package com.belrator.android.ui.refund;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;

public class OrderReturnSimulationAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private OrderReturnSimulationAdapter.FooterViewHolder target;

  public OrderReturnSimulationAdapter$FooterViewHolder_ViewBinding(OrderReturnSimulationAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view is not an LcwTextView.
    target.subTotal = Utils.findRequiredViewAsType(source, R.id.sub_total, "field 'subTotal'", LcwTextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", LcwTextView.class);
    target.returnDifference = Utils.findRequiredViewAsType(source, R.id.return_difference, "field 'returnDifference'", LcwTextView.class);
    target.returnAmount = Utils.findRequiredViewAsType(source, R.id.return_amount, "field 'returnAmount'", LcwTextView.class);
  }

  @Override
  public void unbind() {
    OrderReturnSimulationAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so repeating unbind hits the null check above.
    this.target = null;

    target.subTotal = null;
    target.total = null;
    target.returnDifference = null;
    target.returnAmount = null;
  }
}
