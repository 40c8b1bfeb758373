/*
 * Holds the order detail binding for one row of the order items adapter, using the binding root as
 * item view and keeping the adapter as owner.
 */
package app.checkout.adapter3;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.OrderDetailBinding;

public final class ShipmentItemViewHolder extends RecyclerView.ViewHolder {
    public final OrderDetailBinding binding;
    public final OrderItemsAdapter owner;

    public ShipmentItemViewHolder(OrderItemsAdapter orderItemsAdapter, OrderDetailBinding orderDetailBinding) {
        super(orderDetailBinding.root);
        this.owner = orderItemsAdapter;
        this.binding = orderDetailBinding;
    }
}
