/*
 * Holds the card item binding for one row of the checkout adapter from the sibling adapter
 * package, with its root layout as item view.
 */
package app.checkout.adapter3;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.adapter2.CheckoutAdapter;
import app.view.binding.CardItemBinding;

import com.lcw.widget.LcwConstraintLayout;

public final class StoreViewHolder extends RecyclerView.ViewHolder {
    public final CardItemBinding binding;
    public final CheckoutAdapter owner;

    public StoreViewHolder(CheckoutAdapter checkoutAdapter, CardItemBinding cardItemBinding) {
        // rootLayout must be an LcwConstraintLayout or this cast throws.
        super((LcwConstraintLayout) cardItemBinding.rootLayout);
        this.owner = checkoutAdapter;
        this.binding = cardItemBinding;
    }
}
