/*
 * Recycler view holder that keeps a saved-card binding and uses its root view as the item view.
 */
package app.consent.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SavedCardBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final SavedCardBinding binding;

    public ItemViewHolder(SavedCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
