/*
 * RecyclerView holder that keeps a RecyclerTextBinding and uses its root view as the row view,
 * with no adapter reference.
 */
package app.checkout.basket;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.RecyclerTextBinding;

public final class ButtonViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerTextBinding binding;

    public ButtonViewHolder(RecyclerTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
