/*
 * RecyclerView holder for a MultiTypeSelectionAdapter row that shows an image. The binding's
 * rootImageView is the item view, and the adapter and binding are kept in final fields.
 */
package app.catalog.menu;

import androidx.recyclerview.widget.RecyclerView;

import adapters.MultiTypeSelectionAdapter;

import viewbinding.ImageItemBinding;

public final class ComponentViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeSelectionAdapter adapter;
    public final ImageItemBinding binding;

    public ComponentViewHolder(MultiTypeSelectionAdapter adapter, ImageItemBinding binding) {
        super(binding.rootImageView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
