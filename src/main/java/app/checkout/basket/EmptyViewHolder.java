/*
 * RecyclerView holder that keeps a ConstraintTextBinding and uses its root as the row view; it has
 * no adapter reference.
 */
package app.checkout.basket;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.ConstraintTextBinding;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintTextBinding binding;

    public EmptyViewHolder(ConstraintTextBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
