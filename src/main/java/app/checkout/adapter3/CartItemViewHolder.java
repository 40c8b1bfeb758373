/*
 * Holds the binding for one bank account row, with the binding's root layout as the item view and
 * a back-reference to the creating adapter.
 */
package app.checkout.adapter3;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.ComponentViewBinding;

import com.lcw.widget.LcwConstraintLayout;

public final class CartItemViewHolder extends RecyclerView.ViewHolder {
    public final ComponentViewBinding binding;
    public final BankAccountAdapter owner;

    public CartItemViewHolder(BankAccountAdapter bankAccountAdapter, ComponentViewBinding componentViewBinding) {
        // The binding's rootLayout must be an LcwConstraintLayout or this cast throws.
        super((LcwConstraintLayout) componentViewBinding.rootLayout);
        this.owner = bankAccountAdapter;
        this.binding = componentViewBinding;
    }
}
