/*
 * Holds the bottom-sheet binding for one return shipping company row, with the binding root as the
 * item view and the owning adapter kept for callbacks.
 */
package app.checkout.adapter3;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.BottomSheetBinding;

import com.lcw.widget.LcwConstraintLayout;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public final BottomSheetBinding binding;
    public final ReturnShippingCompanyAdapter owner;

    public OptionViewHolder(ReturnShippingCompanyAdapter returnShippingCompanyAdapter, BottomSheetBinding bottomSheetBinding) {
        // The binding root must be an LcwConstraintLayout or this cast throws.
        super((LcwConstraintLayout) bottomSheetBinding.getRoot());
        this.owner = returnShippingCompanyAdapter;
        this.binding = bottomSheetBinding;
    }
}
