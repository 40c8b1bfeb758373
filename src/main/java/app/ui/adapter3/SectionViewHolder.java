/*
 * Holds one WishListAdapter row. It keeps the adapter and an OrderDetailBinding2, whose root
 * becomes the item view for RecyclerView.
 */
package app.ui.adapter3;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.OrderDetailBinding2;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public final WishListAdapter parent;
    public final OrderDetailBinding2 binding;

    public SectionViewHolder(WishListAdapter parent, OrderDetailBinding2 binding) {
        super(binding.root);
        this.parent = parent;
        this.binding = binding;
    }
}
