/*
 * Wraps an image item's view binding together with the DeliveryInfoAdapter it belongs to. The
 * holder's item view is the binding's rootImageView, and getAdapter hands back that same adapter.
 */
package app.cardholder;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ImageItemBinding;

import app.checkout.delivery3.DeliveryInfoAdapter;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final DeliveryInfoAdapter item;
    public final ImageItemBinding binding;

    public ItemViewHolder(DeliveryInfoAdapter item, ImageItemBinding binding) {
        super(binding.rootImageView);
        this.item = item;
        this.binding = binding;
    }

    /** The adapter, under the name DeliveryInfoAdapter reads it by. */
    public DeliveryInfoAdapter getAdapter() {
        return item;
    }
}
