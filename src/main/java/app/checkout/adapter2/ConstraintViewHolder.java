package app.checkout.adapter2;

import androidx.recyclerview.widget.g2_2;

import com.lcw.widget.LcwConstraintLayout;

import app.view.binding.BottomSheetBinding;

public final class ConstraintViewHolder extends g2_2 {
    public final BottomSheetBinding binding;
    public final CheckoutAdapter owner;

    public ConstraintViewHolder(CheckoutAdapter checkoutAdapter, BottomSheetBinding bottomSheetBinding) {
        CheckoutAdapter checkoutAdapter2 = checkoutAdapter;
        BottomSheetBinding bottomSheetBinding2 = bottomSheetBinding;
        this.owner = checkoutAdapter2;
        // The binding root must be an LcwConstraintLayout, or the cast throws. It becomes the item
        // view, while owner keeps the adapter.
        LcwConstraintLayout lcwConstraintLayouts = (LcwConstraintLayout) bottomSheetBinding.root;
        super(lcwConstraintLayouts);
        this.binding = bottomSheetBinding2;
    }
}
