/*
 * RecyclerView view holder that keeps a BottomSheetBinding and the CheckoutAdapter passed in, so
 * code binding the row can reach both.
 */
package app.checkout.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import com.lcw.widget.LcwConstraintLayout;

import app.view.binding.BottomSheetBinding;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public final BottomSheetBinding binding;
    public final CheckoutAdapter owner;

    public ConstraintViewHolder(CheckoutAdapter checkoutAdapter, BottomSheetBinding bottomSheetBinding) {
        // The binding root must be an LcwConstraintLayout, or this cast throws ClassCastException.
        super((LcwConstraintLayout) bottomSheetBinding.getRoot());
        this.owner = checkoutAdapter;
        this.binding = bottomSheetBinding;
    }
}
