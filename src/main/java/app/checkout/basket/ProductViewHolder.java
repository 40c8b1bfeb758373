/*
 * Holds an OrderSummaryAdapter row whose view is the root of a SwitchableTextBinding. The adapter
 * and the binding are exposed as public final fields.
 */
package app.checkout.basket;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.SwitchableTextBinding;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final OrderSummaryAdapter owner;
    public final SwitchableTextBinding binding;

    public ProductViewHolder(final OrderSummaryAdapter orderSummaryAdapter, final SwitchableTextBinding switchableTextBinding) {
        super(switchableTextBinding.root);
        this.owner = orderSummaryAdapter;
        this.binding = switchableTextBinding;
    }
}
