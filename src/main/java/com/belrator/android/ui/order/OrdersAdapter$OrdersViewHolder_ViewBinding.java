/*
 * Looks up the six views of one order row and stores them in an OrdersViewHolder, and nulls them
 * again on unbind. Any id missing from the item layout makes the constructor throw.
 */
package com.belrator.android.ui.order;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class OrdersAdapter$OrdersViewHolder_ViewBinding implements Unbinder {
  private OrdersAdapter.OrdersViewHolder target;

  public OrdersAdapter$OrdersViewHolder_ViewBinding(OrdersAdapter.OrdersViewHolder target,
      View source) {
    this.target = target;

    // Each lookup also checks the view type, so a layout change to another view class fails here.
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.item_orders_no_text_view, "field 'orderNo'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.item_orders_date_text_view, "field 'orderDate'", TextView.class);
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.item_orders_amount_text_view, "field 'orderAmount'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.item_orders_status_text_view, "field 'orderStatus'", TextView.class);
    target.orderSubtitle = Utils.findRequiredViewAsType(source, R.id.item_order_subtitle_text_view, "field 'orderSubtitle'", TextView.class);
    target.ordersCardView = Utils.findRequiredViewAsType(source, R.id.item_orders_card_view, "field 'ordersCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    OrdersAdapter.OrdersViewHolder target = this.target;
    // Unbinding twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNo = null;
    target.orderDate = null;
    target.orderAmount = null;
    target.orderStatus = null;
    target.orderSubtitle = null;
    target.ordersCardView = null;
  }
}
