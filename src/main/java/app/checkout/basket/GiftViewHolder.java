/*
 * Holds one gift row: the CommentPhotoItemBinding, whose root is the row view, and the
 * GiftBoxAdapter passed in, both exposed as public final fields.
 */
package app.checkout.basket;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.CommentPhotoItemBinding;

public final class GiftViewHolder extends RecyclerView.ViewHolder {
    public final GiftBoxAdapter owner;
    public final CommentPhotoItemBinding binding;

    public GiftViewHolder(GiftBoxAdapter giftBoxAdapter, CommentPhotoItemBinding binding) {
        super(binding.getRoot());
        this.owner = giftBoxAdapter;
        this.binding = binding;
    }
}
