/*
 * Keeps a ComponentViewBinding for one row and uses its rootLayout as the item view; because of
 * the cast, rootLayout must be a ConstraintLayout or construction throws ClassCastException.
 */
package app.holder;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.ComponentViewBinding;

public final class ConstraintHolder extends RecyclerView.ViewHolder {
    public final ComponentViewBinding binding;

    public ConstraintHolder(FavoriteSortAdapter favoriteSortAdapter, ComponentViewBinding componentViewBinding) {
        super((ConstraintLayout) componentViewBinding.rootLayout);
        this.binding = componentViewBinding;
    }

}
