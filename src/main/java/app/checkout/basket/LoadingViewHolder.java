/*
 * RecyclerView holder storing a RecyclerTextBinding and using that binding's root view as the row,
 * without any adapter reference.
 */
package app.checkout.basket;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.RecyclerTextBinding;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerTextBinding binding;

    public LoadingViewHolder(RecyclerTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
