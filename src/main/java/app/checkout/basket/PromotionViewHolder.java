/*
 * Holds a promotion row for PromotionGiftAdapter. It uses a ProductBoxBinding whose root must be
 * an LcwConstraintLayout, or construction throws ClassCastException.
 */
package app.checkout.basket;

import androidx.recyclerview.widget.RecyclerView;

import com.lcw.widget.LcwConstraintLayout;

import app.view.binding.ProductBoxBinding;

public final class PromotionViewHolder extends RecyclerView.ViewHolder {
    public final PromotionGiftAdapter owner;
    public final ProductBoxBinding binding;

    public PromotionViewHolder(PromotionGiftAdapter owner, ProductBoxBinding binding) {
        super((LcwConstraintLayout) binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
