/*
 * Connects OrdersListFragment's RecyclerView field to the orders_recycle_view view of the inflated
 * layout. unbind clears that field and its own target reference, so a second unbind throws
 * IllegalStateException.
 */
package com.belrator.android.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class OrdersListFragment_ViewBinding implements Unbinder {
  private OrdersListFragment target;

  public OrdersListFragment_ViewBinding(OrdersListFragment target, View source) {
    this.target = target;

    target.ordersRecyclerView = Utils.findRequiredViewAsType(source, R.id.orders_recycle_view, "field 'ordersRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrdersListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordersRecyclerView = null;
  }
}
