/*
 * RecyclerView holder for a MultiTypeAdapter row. It uses the ImageOverlayBinding's root as the
 * item view and keeps the adapter and the binding for the code that binds the row.
 */
package app.catalog.menu;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.view.binding.ImageOverlayBinding;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final ImageOverlayBinding binding;

    public ProductViewHolder(MultiTypeAdapter adapter, ImageOverlayBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
