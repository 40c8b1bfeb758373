package app.cardholder;

import androidx.recyclerview.widget.g2_2;

import viewbinding.ImageItemBinding;

import app.checkout.delivery3.DeliveryInfoAdapter;

/**
 * Holds a view binding and its item; the view root is binding.rootImageView.
 */
public final class ItemViewHolder extends g2_2 {
    public final DeliveryInfoAdapter item;
    public final ImageItemBinding binding;

    public ItemViewHolder(DeliveryInfoAdapter item, ImageItemBinding binding) {
        super(binding.rootImageView);
        this.item = item;
        this.binding = binding;
    }
}
