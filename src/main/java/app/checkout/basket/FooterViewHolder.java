/*
 * RecyclerView holder keeping a ConstraintTextBinding whose root serves as the row view, with no
 * link back to an adapter.
 */
package app.checkout.basket;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.ConstraintTextBinding;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintTextBinding binding;

    public FooterViewHolder(ConstraintTextBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
