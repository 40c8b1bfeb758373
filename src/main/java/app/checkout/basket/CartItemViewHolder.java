/*
 * RecyclerView row holder pairing a ComponentViewBinding with its CartGroupAdapter. The binding's
 * rootLayout is cast to LcwConstraintLayout, so any other root type throws ClassCastException at
 * construction.
 */
package app.checkout.basket;

import androidx.recyclerview.widget.RecyclerView;

import com.lcw.widget.LcwConstraintLayout;

import app.view.binding.ComponentViewBinding;

public final class CartItemViewHolder extends RecyclerView.ViewHolder {
    public final CartGroupAdapter cart;
    public final ComponentViewBinding binding;

    public CartItemViewHolder(CartGroupAdapter cart, ComponentViewBinding binding) {
        super((LcwConstraintLayout) binding.rootLayout);
        this.cart = cart;
        this.binding = binding;
    }
}
