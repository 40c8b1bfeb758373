/*
 * Holds one basket item row: the generated BasketItemBinding, whose root becomes the row view, and
 * the BasketItemAdapter passed in, both kept as public final fields.
 */
package app.checkout.basket;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.BasketItemBinding;

public final class BasketViewHolder extends RecyclerView.ViewHolder {
    public final BasketItemAdapter owner;
    public final BasketItemBinding binding;

    public BasketViewHolder(BasketItemAdapter basketItemAdapter, BasketItemBinding binding) {
        super(binding.root);
        this.owner = basketItemAdapter;
        this.binding = binding;
    }
}
