/*
 * RecyclerView holder for OrderSummaryAdapter rows built from a ComponentViewBinding.
 * CartItemViewHolder uses the same binding type. Here too rootLayout must be an
 * LcwConstraintLayout, or the cast throws ClassCastException.
 */
package app.checkout.basket;

import androidx.recyclerview.widget.RecyclerView;

import com.lcw.widget.LcwConstraintLayout;

import app.view.binding.ComponentViewBinding;

public final class ProductCardViewHolder extends RecyclerView.ViewHolder {
    public final OrderSummaryAdapter owner;
    public final ComponentViewBinding binding;

    public ProductCardViewHolder(final OrderSummaryAdapter orderSummaryAdapter, final ComponentViewBinding componentViewBinding) {
        super((LcwConstraintLayout) componentViewBinding.rootLayout);
        this.owner = orderSummaryAdapter;
        this.binding = componentViewBinding;
    }
}
