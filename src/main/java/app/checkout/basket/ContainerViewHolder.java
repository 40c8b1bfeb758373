/*
 * Holds a StoreComponentBinding for one RecyclerView row. Its root is cast to ConstraintLayout, so
 * a root of any other view type throws ClassCastException.
 */
package app.checkout.basket;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.StoreComponentBinding;

public final class ContainerViewHolder extends RecyclerView.ViewHolder {
    public final StoreComponentBinding binding;

    public ContainerViewHolder(StoreComponentBinding binding) {
        super((ConstraintLayout) binding.getRoot());
        this.binding = binding;
    }
}
